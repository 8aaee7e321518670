/*
 * Toasts a share error's message using the context of the observer's proxy recycler view, and does
 * nothing while no recycler view is attached.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result

class ShareMomentErrorHandler(
        private val observer: ShareMomentObserver,
) : (Result.Error)->Unit {
    override fun invoke(error: Result.Error) {
        observer.proxy.recyclerView?.let { recyclerView ->
            recyclerView.context?.toast(error.message)
        }
    }
}
