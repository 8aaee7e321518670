/*
 * Handles the result of loading a moment. A non-null success is cast to Moment and passed first to
 * loadMomentSuccess, then to the view model's viewTrackMoment.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class DynamicDetailActivityMomentObserver<T : Any>(val activity: DynamicDetailActivity) :
    Observer<T> {
    override fun onChanged(value: T) {
        val result = value as Result<*>
        if (result is Result.Success && result.data != null) {
            val data = result.data as Moment
            this.activity.loadMomentSuccess(data)
            this.activity.viewModel.viewTrackMoment(data)
        }
        // on error the popup must be confirmed, which closes the screen
        result.failed {
            // Both dismiss flags are false, so neither back press nor a tap outside can close the
            // popup.
            this.activity.showMessagePopup(
                message = it.message,
                onConfirm = {
                    this.activity.finish()
                },
                dismissOnBackPressed = false,
                dismissOnTouchOutside = false
            )
        }
    }

}
