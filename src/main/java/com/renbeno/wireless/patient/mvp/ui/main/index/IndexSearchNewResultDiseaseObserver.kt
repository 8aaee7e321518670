/*
 * Handles one emitted Result of disease search data. The loading callback toggles the activity's
 * loading view, a successful non-null IndexDiseaseDoctors payload updates its item in the adapter,
 * and a failure shows the error message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.Observer

import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors

class IndexSearchNewResultDiseaseObserver<T>(private val activity: IndexSearchNewResultActivity) : Observer<T> {
    override fun onChanged(value: T?) {
        // A null emission, or one that is not a Result, makes this cast throw.
        val result = (value as Result<*>).loading {
            activity.loading.toggle(it)
        }
        when (val it = result) {
            is Result.Success -> (it.data as IndexDiseaseDoctors?)?.also { disease ->
                activity.adapter.onItemUpdated(disease)
            }
        }
        result.failed {
            activity.toast(it.message)
        }
    }
}
