/*
 * Turns failed results into toasts, showing each Result.Error's message on the fragment's context.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result

internal class ErrorToast(private val fragment: DoctorOutpatientListFragment) :
    (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
        fragment.requireContext().toast(it.message)
    }
}
