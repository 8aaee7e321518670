/*
 * Observes outpatient list results. Loading state goes to OutpatientLoadingHandler, and failures
 * go to OutpatientErrorHandler. A success hands its data to the list adapter as a map from string
 * keys to outpatient lists.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.widget.ImageView
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient

class OutpatientListObserver<T>(private val fragment: DoctorOutpatientListFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        (t as Result<*>).loading(OutpatientLoadingHandler)
            .apply {
                if (this is Result.Success) {
                    data?.let { outpatients ->
                        fragment.outpatientsAdapter.outpatients(outpatients as Map<String, List<DoctorOutpatient>>) {
                            // Runs once the adapter takes the data, and shows the empty image only
                            // when the list has no items. The fragment's view must exist here, or
                            // view!! throws.
                            fragment.view!!.findViewById<ImageView>(R.id.emptyView).isGone =
                                fragment.outpatientsAdapter.itemCount != 0
                        }
                    }
                }

            }
            .failed(OutpatientErrorHandler)
    }
}
