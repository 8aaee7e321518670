package com.renbeno.wireless.patient.mvp.ui.activity

import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity

/** Confirmed "delete my reply": deletes the reply by id through the detail screen's presenter. */
class DeleteReplayAction(
    private val listener: DynamicDetailActivityReplyListener,
    private val data: MomentCommentEntity.ReplayEntity
) : () -> Unit {
    override fun invoke() {
        listener.activity.mPresenter?.deleteReplay(data.id)
    }
}
