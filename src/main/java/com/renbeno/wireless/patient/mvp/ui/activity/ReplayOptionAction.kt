package com.renbeno.wireless.patient.mvp.ui.activity

import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity

/** The options of one's own reply ("删除", "取消"): index 0 deletes it, any other closes the popup. */
class ReplayOptionAction(
    private val listener: DynamicDetailActivityReplyListener,
    private val data: MomentCommentEntity.ReplayEntity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) listener.activity.mPresenter?.deleteReplay(data.id)
    }
}
