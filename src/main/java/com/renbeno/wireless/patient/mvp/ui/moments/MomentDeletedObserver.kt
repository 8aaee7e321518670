/*
 * Removes a deleted moment from the shown moments list by matching its id, and toasts failures
 * through the proxy's recycler view context.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class MomentDeletedObserver<T>(
        private val proxy: MomentsAdapterProxy,
) : Observer<T> {
    override fun onChanged(result: T) {
        (result as Result<Moment>).apply {
            // 删除朋友圈状态通知
            if (this is Result.Success) {
                this.data?.let { data ->
                    // 移除对应状态
                    proxy.eventDelegate.moments.value?.let {
                        // Every entry with that id is removed, so duplicates all go; with no
                        // match, or a null LiveData value or list, nothing changes.
                        it.list?.removeAll { moment -> moment.id == data.id }
                    }
                }
            }
        }.failed {
            proxy.recyclerView?.let { recyclerView ->
                recyclerView.context?.toast(it.message)
            }
        }
    }
}
