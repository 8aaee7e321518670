package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

/**
 * Observes a Result of SpecialDetails; T is erased, so a value that is not a Result throws at the
 * cast. While loading, the swipe-refresh spinner and the activity's loading popup show; loaded
 * details are set up on the screen; a failure is shown in a popup that closes the screen.
 */
class SpecialDetailsObserver<T>(val activity: SpecialActivity) : Observer<T> {

    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val result = (value as Result<SpecialDetails>).loading(LoadingLambda(this))
        if (result is Result.Success) {
            // A Success with null data leaves the screen unchanged.
            val details = result.data
            if (details != null) {
                activity.apply {
                    setupSpecialDetails(details)
                    specialAdapter.setup(details)
                }
            }
        }
        result.failed(FailedLambda(this))
    }

    class LoadingLambda(private val observer: SpecialDetailsObserver<*>) : (Boolean) -> Unit {
        override fun invoke(isLoading: Boolean) {
            // The swipe-refresh spinner and the activity's loading popup follow the same state.
            observer.activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = isLoading
            observer.activity.loading.toggle(isLoading)
        }
    }

    class FailedLambda(private val observer: SpecialDetailsObserver<*>) : (Result.Error) -> Unit {
        override fun invoke(error: Result.Error) {
            // Confirming this popup finishes the activity.
            observer.activity.showConfirmPopup(message = error.message, cancelText = "", onConfirm = {
                observer.activity.finish()
            })
        }
    }
}
