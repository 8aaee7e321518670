package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

class SpecialDetailsObserver<T>(
        private val activity: SpecialActivity
) : Observer<T> {

    override fun onChanged(
            value: T
    ) {
        // T must be a Result; any other value throws ClassCastException. The SpecialDetails type
        // argument is not checked at runtime.
        loading(value as Result<SpecialDetails>) {
            // The progress shown here is the swipe-refresh spinner, not activity.loading.
            activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it
        }.apply {
            if (this is Result.Success) {
                // A Success with null data leaves the screen unchanged.
                if (data != null) {
                    val details = data!!
                    activity.apply {
                        setupSpecialDetails(details)
                        specialAdapter.setup(details)
                    }
                }
            }
            failed {
                // Confirming this popup finishes the activity.
                activity.showConfirmPopup(message = it.message, cancelText = "", onConfirm = {
                    activity.finish()
                })
            }
        }

    }

}
