/*
 * Handles the search result list. On success it sizes the bottom sheet, loads the disease groups
 * into the adapter, shows or hides the empty view, and hides the progress bar. It then flattens
 * every group's doctors into one list that drives map markers and is passed to the view model. On
 * failure it shows the message as a toast and hides the progress bar.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import kotlinx.coroutines.launch
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import android.widget.LinearLayout

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

class IndexSearchNewResultObserver<T>(private val activity: IndexSearchNewResultActivity) : Observer<T> {
    override fun onChanged(value: T?) {
        when (value) {
            is Result.Success<*> -> (value.data as List<IndexDiseaseDoctors>?)?.also { list ->
                activity.setupSheetHeight()
                activity.adapter.list(list)
                activity.findViewById<LinearLayout>(R.id.emptyView).apply {
                    // itemCount is read after adapter.list, so the empty view reflects the new
                    // data.
                    visibility = if (activity.adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                activity.findViewById<ContentLoadingProgressBar>(R.id.contentLoading).hide()
                val doctors = mutableListOf<Doctor>().also { collected ->
                    list.forEach {
                        it.doctors.also { doctors ->
                            collected.addAll(doctors)
                        }
                    }
                }
                // Markers are added in a launched coroutine, so updateDoctorsJobInfo runs without
                // waiting for them.
                activity.launch { activity.addDoctorsMarkers(doctors) }
                activity.viewModel.updateDoctorsJobInfo(doctors)
            }
        }
        (value as Result<*>).failed {
            activity.toast(it.message)
            activity.findViewById<ContentLoadingProgressBar>(R.id.contentLoading).hide()
        }
    }
}
