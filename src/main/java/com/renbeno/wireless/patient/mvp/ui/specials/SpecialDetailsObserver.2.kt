package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

/**
 * Observes a Result of SpecialDetails; T is erased, so a value that is not a Result throws at the
 * cast.
 */
class SpecialDetailsObserver<T>(val activity: SpecialActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // The activity's loading indicator is driven through LoadingLambda; success and failure
        // are checked on what loading returns.
        val result = (value as Result<SpecialDetails>).loading(LoadingLambda(this))
        if (result is Result.Success) {
            val data = result.data
            if (data != null) {
                // Loaded details need no further handling here.
            }
        }
        // A failed result is shown as a toast of its message.
        result.failed(FailedLambda(this))
    }

    class LoadingLambda(private val observer: SpecialDetailsObserver<*>) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            observer.activity.loading.toggle(it)
        }
    }

    class FailedLambda(private val observer: SpecialDetailsObserver<*>) : (Result.Error<*>) -> Unit {
        override fun invoke(it: Result.Error<*>) {
            observer.activity.toast(it.message)
        }
    }
}
