/*
 * Reports a failed load by toasting the error message and dismissing the loading popup when one
 * exists.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result

class LoadDataErrorHandler(private val observer: LoadDataErrorObserver) : (Result.Error) -> Unit {

    override fun invoke(it: Result.Error) {

        observer.customer.toast(it.message)

        observer.customer.loadingPopup?.dismiss()
    }

}
