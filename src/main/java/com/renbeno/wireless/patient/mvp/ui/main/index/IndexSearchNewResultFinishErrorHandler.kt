/*
 * Error callback that shows a toast on the observer's activity, using the message of the result
 * captured at construction rather than the error passed to invoke.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.message

class IndexSearchNewResultFinishErrorHandler(
    private val result: Result<*>,
    private val observer: IndexSearchNewResultFinishObserver
) : ((Result.Error) -> Unit) {
    override fun invoke(error: Result.Error) {
        observer.activity.toast(result.message)
    }

}
