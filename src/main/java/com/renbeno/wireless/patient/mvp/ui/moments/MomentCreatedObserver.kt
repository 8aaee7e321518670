/*
 * Inserts a newly created moment at the head of the shown moments list when it fits the list's
 * type, and toasts failures. The value is cast to Result<Moment>, and the failure block reaches a
 * context through the proxy's recycler view.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class MomentCreatedObserver<T>(
        private val proxy: MomentsAdapterProxy,
) : Observer<T> {
    override fun onChanged(result: T) {
        (result as Result<Moment>).apply {
            // 创建朋友圈状态通知
            if (this is Result.Success) {
                // Null data is skipped. User matches on userId (the moment's converted to Long),
                // Group on an equal associationId, Groups on any positive associationId, and
                // Concerned takes every moment.
                this.data?.let { moment ->
                    proxy.momentsType.apply {
                        // 发送给与当前类型匹配
                        if ((this is MomentsType.User && this.userId == moment.userId.toLong()) ||
                                (this is MomentsType.Group && groupId == moment.associationId) ||
                                (this is MomentsType.Groups && moment.associationId > 0) ||
                                (this is MomentsType.Concerned)
                        ) {
                            // 与当前类型一致则显示在当前列表头部
                            proxy.eventDelegate.moments.value?.let {
                                it.list?.add(0, moment)
                            }
                        }
                    }
                }
            }
        }.failed {
            // No toast appears while detached, since recyclerView is then null.
            proxy.recyclerView?.let { recyclerView ->
                recyclerView.context?.toast(it.message)
            }
        }
    }
}
