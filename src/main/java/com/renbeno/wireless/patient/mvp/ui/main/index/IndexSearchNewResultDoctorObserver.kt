/*
 * Handles one emitted Result carrying a single doctor. The loading callback toggles the activity's
 * loading view, a successful non-null Doctor payload updates its row in the adapter, and a failure
 * shows the message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.Observer

import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

class IndexSearchNewResultDoctorObserver<T>(private val activity: IndexSearchNewResultActivity) : Observer<T> {
    override fun onChanged(value: T?) {
        val result = (value as Result<*>).loading {
            activity.loading.toggle(it)
        }
        // A Success whose data is null is ignored, as is any other Result case.
        when (val it = result) {
            is Result.Success -> (it.data as Doctor?)?.also { doctor ->
                activity.adapter.onItemUpdated(doctor)
            }
        }
        result.failed {
            activity.toast(it.message)
        }
    }

}
