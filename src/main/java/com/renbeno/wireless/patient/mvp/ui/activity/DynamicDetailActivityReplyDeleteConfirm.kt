/*
 * Callback for a chosen option index. Only index 0 asks the activity's presenter to delete the
 * reply by id. Any other index, or a null mPresenter, does nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity

private class DynamicDetailActivityReplyDeleteConfirm(
    private val listener: DynamicDetailActivityReplyListener,
    private val data: MomentCommentEntity.ReplayEntity
) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                listener.activity.mPresenter?.deleteReplay(data.id)
            }
        }
    }
}
