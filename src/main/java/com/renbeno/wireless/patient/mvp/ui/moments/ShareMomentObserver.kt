package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.moments.Moment

/** Result of sharing a moment to users or conversations: the shared moment is updated, errors toasted. */
class ShareMomentObserver(internal val proxy: MomentsAdapterProxy) : Observer<Result<Moment>> {
    override fun onChanged(result: Result<Moment>) {
        if (result is Result.Success) {
            proxy.recyclerView?.context?.toast("分享成功")
            val moment = result.data
            proxy.eventDelegate.moments.value?.list?.replace(moment) { it.id == moment.id }
        }
        result.failed(ShareMomentErrorHandler(this))
    }
}
