package com.renbeno.wireless.patient.mvp.ui.chat

/**
 * 停止接诊
 */
internal class WorkingTimeEndLambda(
        private val lambda: SetUpView6Lambda
) : Function0<Unit> {
    override fun invoke() {
        // Passes "end" to the shared working-time handler to stop taking patients.
        lambda.fragment.handleOutPatientWorkingTime("end")
    }
}
