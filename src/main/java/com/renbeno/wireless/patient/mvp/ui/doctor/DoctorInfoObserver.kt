/*
 * Observes doctor info results. A success that carries data is stored on the fragment as
 * SimpleUserInfo, and the outpatient calendars are then loaded; a failure shows its message as a
 * toast.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo

class DoctorInfoObserver<T>(private val fragment: DoctorOutpatientListFragment) : Observer<T> {

    override fun onChanged(t: T) {
        (t as Result<*>).apply {
            if (this is Result.Success) {
                // A success with null data changes nothing.
                data?.let {
                    fragment.doctorInfo = it as SimpleUserInfo
                    fragment.loadOutpatientCalendars()
                }
            }
        }
            .failed {
                fragment.toast(it.message)
            }
    }
}
