/*
 * Callback that asks the presenter, reached through the reply listener's activity, to delete one
 * reply by id. It does nothing while mPresenter is null.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity

private class DynamicDetailActivityDeleteReplayAction(
    private val listener: DynamicDetailActivityReplyListener,
    private val data: MomentCommentEntity.ReplayEntity
) :
    () -> Unit {
    override fun invoke() {
        listener.activity.mPresenter?.deleteReplay(data.id)
    }
}
