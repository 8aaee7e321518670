/*
 * Handles the result of deleting a moment. A non-null success is cast to Moment, and its id,
 * converted to Int, goes to the activity's deleteMomentSuccess. A failure shows its message as a
 * toast.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class DynamicDetailActivityDeleteObserver<T : Any>(val activity: DynamicDetailActivity) :
    Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws ClassCastException if the observed value is not a Result.
        val result = value as Result<*>
        if (result is Result.Success && result.data != null) {
            val data = result.data as Moment
            this.activity.deleteMomentSuccess(data.id.toInt())
        }
        result.failed {
            this.activity.toast(it.message)
        }
    }

}
