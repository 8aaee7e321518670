/*
 * Menu action that delegates to the fragment's prohibitedHandle.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

internal class ProhibitedHandleLambda7(
    private val host: DoctorChatMenuHost) : Function0<Unit> {
    override fun invoke() {
        host.fragment.prohibitedHandle()
    }
}
