/*
 * Closes the fragment's top-right menu popup, or does nothing when it is null.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

/**
 * 关闭右上角菜单
 */
internal class DismissRightMenuLambda(
    private val host: DoctorChatMenuHost)
    : Function0<Unit> {
    override fun invoke() {
        host.fragment.rightMenuPopup?.dismiss()
    }
}
