/*
 * Routes taps on the child views of a comment row. The row's entity comes from the activity's
 * mExternalAdapter at the tapped position, not from the adapter argument. The clicked view id then
 * picks the action: reply to the comment, toggle its like, load more replies, delete after
 * confirmation, or open the author's profile.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup

internal class DynamicDetailActivityItemChildClickListener(val activity: DynamicDetailActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The cast assumes every item in mExternalAdapter is a CommentEntity, and any other item
        // type throws.
        val entity = activity.mExternalAdapter.data[position] as MomentCommentEntity.CommentEntity
        when (view.id) {
            R.id.ll_external_container -> {
                activity.replayComment(
                    entity.id,
                    entity.userId,
                    entity.nickname
                )
            }

            R.id.fl_comment_like -> {
                // The inverted flag is sent, so a comment with like = true sends false. The
                // position lets the presenter update that row.
                activity.mPresenter?.commentLike(entity.id, !entity.like, position)
            }

            R.id.ll_expand_more_replay -> {
                // pageNum is raised before the request, so a comment whose pageNum is 1 asks for
                // page 2.
                entity.pageNum++
                activity.mPresenter?.loadReplies(
                    entity.pageNum,
                    entity.id,
                    position
                )
            }

            R.id.tv_comment_delete -> {
                // The keyboard is hidden before the confirm popup is shown.
                KeyboardUtils.hideSoftInput(activity)
                XPopup.Builder(activity)
                    .asCustom(ConfirmPopup(activity, "是否需要删除我的评论?") {
                        activity.mPresenter?.deleteComment(entity.id)
                    }).show()
            }
            R.id.iv_user_avatar -> {
                // userType 0 opens the patient page and 1 opens the doctor page. Any other value
                // does nothing.
                when (entity.userType) {
                    0 -> {
                        PatientCenterActivity.actionPatientCenter(activity, entity.userId)
                    }
                    1 -> {
                        DoctorCenterActivity.actionDoctorCenter(activity, entity.userId)
                    }
                }
            }
        }
    }

}
