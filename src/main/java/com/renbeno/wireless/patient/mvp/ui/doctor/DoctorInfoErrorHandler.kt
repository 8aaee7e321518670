/*
 * Handler for doctor info load errors; it ignores the Result.Error passed in.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.Result

internal object DoctorInfoErrorHandler : (Result.Error) -> Unit {

    override fun invoke(error: Result.Error) {
    }
}
