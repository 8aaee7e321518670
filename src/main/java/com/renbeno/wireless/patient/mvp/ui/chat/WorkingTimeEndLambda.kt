/*
 * Menu action that calls the fragment's handleOutPatientWorkingTime with the argument "end".
 */
package com.renbeno.wireless.patient.mvp.ui.chat

/**
 * 停止接诊
 */
internal class WorkingTimeEndLambda(
        private val host: DoctorChatMenuHost
) : Function0<Unit> {
    override fun invoke() {
        host.fragment.handleOutPatientWorkingTime("end")
    }
}
