/*
 * Binds each row of a moment's comment list and nests the comment's replies in an inner list,
 * which gets a new CommentInternalAdapter on every bind. Clicks on the comment's own views are
 * registered as child clicks of this adapter. Reply clicks are forwarded through the
 * OnCommentReplayListener that the caller sets. A page of replies arrives through addInternalData,
 * which writes it into the comment at that row and rebinds every row. The next convert then
 * rebuilds the nested list and its expand or end label from the updated entity.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.utils.TimeUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

class CommentExternalAdapter :
    BaseQuickAdapter<MomentCommentEntity.CommentEntity, BaseViewHolder>(R.layout.item_moment_comment) {

    override fun convert(helper: BaseViewHolder, item: MomentCommentEntity.CommentEntity) {
        val avatar = helper.getView<ImageView>(R.id.iv_user_avatar)
        ImageLoaderUtil.loadCircleImg(avatar.context, avatar, item.avatar)
        // The like count shows only when it is above zero. The delete action shows only when the
        // comment's author id equals the signed-in user's id from Token.
        helper.setText(R.id.tv_comment_name, item.nickname)
            .setText(R.id.tv_comment_content, item.content)
            .setGone(R.id.tv_comment_like_num, item.likeCount > 0)
            .setText(R.id.tv_comment_like_num, item.likeCount.toString())
            .setEnabled(R.id.iv_comment_like, item.like)
            .setText(R.id.tv_comment_time, TimeUtils.getFriendlyTimeSpanByNow(item.createTime))
            .addOnClickListener(R.id.fl_comment_like)
            .addOnClickListener(R.id.iv_user_avatar)
            .addOnClickListener(R.id.ll_external_container)
            .addOnClickListener(R.id.tv_comment_delete)
            .setGone(R.id.tv_comment_delete, item.userId == Token.getUserId())
        val tvExpandMore: TextView = helper.getView(R.id.tv_expand_more)
        // The drawable is cleared explicitly because a recycled holder may still carry the arrow
        // from an earlier comment that was not finished.
        if (item.showEnd) {
            tvExpandMore.setText(R.string.txt_end_replay)
            tvExpandMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tvExpandMore.setText(R.string.txt_expand_more)
            tvExpandMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.icon_arrow_more)
        }
        val recyclerView: RecyclerView = helper.getView(R.id.recycler_view_replay)
        setReplyList(recyclerView, helper, item)
    }

    private fun setReplyList(
        replayRecyclerView: RecyclerView,
        helper: BaseViewHolder,
        item: MomentCommentEntity.CommentEntity
    ) {
        // Decorations survive view recycling, so without this check every rebind would stack
        // another spacing decoration on the same reply list.
        if (replayRecyclerView.itemDecorationCount < 1) {
            replayRecyclerView.addItemDecoration(CommonItemDecoration(10))
        }
        // The "more replies" row shows only when there are two or more replies; null replies count
        // as zero.
        helper.setGone(R.id.ll_expand_more_replay, (item.replies?.size ?: 0) > 1)
        helper.addOnClickListener(R.id.ll_expand_more_replay)
        replayRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // Because each bind makes a new adapter, the reply listeners capture this item's list. The
        // positions they report index that reply list, not this adapter's rows.
        val internalAdapter = CommentInternalAdapter()
        replayRecyclerView.adapter = internalAdapter
        internalAdapter.setNewData(item.replies)
        internalAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_replay_user_avatar -> {
                    mOnCommentReplayListener?.onJumpToCenter(position, internalAdapter.data[position])
                }
                R.id.ll_internal_container -> {
                    mOnCommentReplayListener?.onReplay(position, internalAdapter.data[position])
                }
                R.id.tv_reply_delete -> {
                    mOnCommentReplayListener?.onDeleteReplay(position, internalAdapter.data[position])
                }
            }
        }
        internalAdapter.setOnItemClickListener { _, _, position ->
            mOnCommentReplayListener?.onComment(position, internalAdapter.data[position])
        }
    }

    /**
     * position is a row in this adapter's data. pageNum is only read here, so the caller must keep
     * it current. Page 1 replaces the replies and later pages append to them. For example, pageNum
     * 2 with 4 replies appends them and sets showEnd. An empty page leaves the replies unchanged
     * but still sets showEnd.
     */
    fun addInternalData(data: List<MomentCommentEntity.ReplayEntity>, position: Int) {
        val pageNum = getData()[position].pageNum
        // A page with fewer than 10 replies is the last one
        getData()[position].showEnd = data.size < 10
        if (data.isNotEmpty()) {
            if (pageNum == 1) {
                getData()[position].replies = data
            } else {
                getData()[position].replies.addAll(data)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Stays null until setOnCommentReplayListener is called; until then the safe calls drop reply
     * clicks.
     */
    private var mOnCommentReplayListener: OnCommentReplayListener? = null

    fun setOnCommentReplayListener(commentReplayListener: OnCommentReplayListener) {
        this.mOnCommentReplayListener = commentReplayListener
    }

    interface OnCommentReplayListener {
        fun onReplay(position: Int, data: MomentCommentEntity.ReplayEntity)
        fun onComment(position: Int, data: MomentCommentEntity.ReplayEntity)
        fun onDeleteReplay(position: Int, data: MomentCommentEntity.ReplayEntity)
        fun onJumpToCenter(position: Int, data: MomentCommentEntity.ReplayEntity)
    }
}
