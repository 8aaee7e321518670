/*
 * Loading-state callback for doctor info; the boolean flag it receives is ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

internal object DoctorInfoLoadingHandler : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
    }
}
