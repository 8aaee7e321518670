/*
 * Handler for outpatient list errors; the Result.Error it receives is ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.service.api.Result

internal object OutpatientErrorHandler : (Result.Error) -> Unit {

    override fun invoke(error: Result.Error) {
    }
}
