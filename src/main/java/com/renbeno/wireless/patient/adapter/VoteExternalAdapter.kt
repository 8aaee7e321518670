/*
 * Shows vote comments, each with an author, text, a time and a nested reply list drawn by
 * VoteInternalAdapter. Replies live on the comment entity: addInternalData stores each page there
 * and redraws, and convert rebuilds the nested list from item.replies. Reply taps go to the
 * registered OnCommentReplayListener, while taps on the expand row go to the adapter's child-click
 * listener.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.utils.TimeUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.VoteListEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayListEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

class VoteExternalAdapter : BaseQuickAdapter<VoteListEntity, BaseViewHolder>(R.layout.item_external_vote){

    private var mOnCommentReplayListener: OnCommentReplayListener? = null
    override fun convert(helper: BaseViewHolder, item: VoteListEntity) {
        if (item.fromUserAvatar != null) {
            ImageLoaderUtil.loadCircleImg(
                mContext,
                helper.getView(R.id.iv_user_avatar),
                item.fromUserAvatar
            )
        }
        helper.setText(R.id.tv_comment_name, if (!TextUtils.isEmpty(item.fromUserName)) item.fromUserName else item.fromUserNickname)
        helper.setText(R.id.tv_comment_content, item.comment)
        helper.setText(R.id.tv_comment_time, TimeUtils.getFriendlyTimeSpanByNow(item.createTime))
        //评论回复列表
        var recyclerReplayView = helper.getView<RecyclerView>(R.id.recycler_view_replay)
        // Recycled views keep their decorations, so adding one only when none exists stops the
        // spacing from piling up on each rebind.
        if(recyclerReplayView.itemDecorationCount < 1){
            recyclerReplayView.addItemDecoration(CommonItemDecoration(10))
        }
        // isShowEnd is set by addInternalData after a short page and swaps the expand text for the
        // end text.
        if(item.isShowEnd){
            helper.setText(R.id.tv_expand_more, mContext.resources.getString(R.string.txt_end_replay))
        } else{
            helper.setText(R.id.tv_expand_more, mContext.resources.getString(R.string.txt_expand_more))
        }
        //如果回复为null或这个0 不显示展开全部回复列表
        helper.setGone(R.id.ll_expand_more_replay, item.replies != null && item.replies.size > 0)
        val mPosition = helper.adapterPosition
        helper.addOnClickListener(R.id.ll_expand_more_replay)
        recyclerReplayView.layoutManager = LinearLayoutManager(mContext)
        // A new nested adapter is built on every bind, and setNewData turns null replies into an
        // empty list.
        val mReplayAdapter = VoteInternalAdapter()
        mReplayAdapter.setNewData(item.replies)
        recyclerReplayView.adapter = mReplayAdapter
        mReplayAdapter.setOnItemClickListener { adapter, view, position ->
            mOnCommentReplayListener?.let {
                // Sends the position read at bind time minus one, the comment's voteId and the
                // tapped reply's fromUid; a reply under the row at adapter position 3 reports 2.
                // Nothing happens until a listener has been set.
                it.onReplay(mPosition-1, item.voteId, mReplayAdapter.data[position].fromUid)
            }
        }
    }

    /**
     * 回复
     */
    interface OnCommentReplayListener {
        fun onReplay(position: Int, voteId: Int, toUid: Int)
    }

    fun setOnCommentReplayListener(commentReplayListener: OnCommentReplayListener) {
        mOnCommentReplayListener = commentReplayListener
    }

    /**
     * Merges one reply page into the comment at position according to its pageNum: page 1 replaces
     * the replies and later pages append to them. A page with fewer than 10 entries, say 7, marks
     * the comment as ended, and an empty page leaves the replies untouched but still marks it
     * ended. notifyDataSetChanged then rebinds every row so that convert rebuilds the nested
     * lists.
     */
    fun addInternalData(data: List<VoteReplayListEntity>, position: Int) {
        val page = getData()[position].pageNum
        getData()[position].isShowEnd = data.size < 10
        if(data.isNotEmpty()){
            if (page == 1) {
                getData()[position].replies = data
            } else {
                getData()[position].replies.addAll(data)
            }
        }
        notifyDataSetChanged()
    }
}
