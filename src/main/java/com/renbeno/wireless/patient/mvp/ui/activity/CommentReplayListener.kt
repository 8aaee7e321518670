/*
 * Handles taps on replies in the comment list and routes them back into DynamicDetailActivity:
 * opening the author's profile, replying, deleting one's own reply, or starting a new comment.
 * Delete and option popups are built with XPopup, and the soft keyboard is hidden first so it is
 * closed when the popup appears.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.CommentExternalAdapter
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.Token

class CommentReplayListener(internal val activity: DynamicDetailActivity) : CommentExternalAdapter.OnCommentReplayListener {

    /**
     * 跳转至用户中心
     */
    override fun onJumpToCenter(position: Int, data: MomentCommentEntity.ReplayEntity) {
        // fromUserType 0 opens the patient profile and 1 opens the doctor profile; any other value
        // does nothing.
        when (data.fromUserType) {
            0 -> {
                PatientCenterActivity.actionPatientCenter(activity, data.fromUserId)
            }
            1 -> {
                DoctorCenterActivity.actionDoctorCenter(activity, data.fromUserId)
            }
        }
    }

    /**
     * 回复被删除
     */
    override fun onDeleteReplay(position: Int, data: MomentCommentEntity.ReplayEntity) {
        KeyboardUtils.hideSoftInput(activity)
        // The reply is deleted only after confirmation, through a DeleteReplayAction that holds
        // this listener and the reply.
        XPopup.Builder(activity)
                .asCustom(ConfirmPopup(activity, "是否需要删除我的回复?", DeleteReplayAction(this, data)))
                .show()
    }


    /**
     * 对评论进行回复
     */
    override fun onReplay(position: Int, data: MomentCommentEntity.ReplayEntity) {
        // A reply by someone else is answered directly, prefilled with that author's id and
        // nickname. Tapping one's own reply instead opens a popup with delete and cancel items.
        if (data.fromUserId != Token.userId) {
            activity.replayComment(data.commentId, data.fromUserId, data.fromUserNickname)
        } else {
            KeyboardUtils.hideSoftInput(activity)
            val list = ArrayList<ItemDataEntity>()
            list.add(ItemDataEntity(R.drawable.icon_delete, "删除"))
            list.add(ItemDataEntity(R.drawable.icon_close_service, "取消"))
            XPopup.Builder(activity)
                    .asCustom(CommonPopup(activity, list, 0, ReplayOptionAction(this, data)))
                    .show()
        }
    }



    /**
     * 点击了评论
     */
    override fun onComment(position: Int, data: MomentCommentEntity.ReplayEntity) {
        activity.commentDynamic()
    }


}
