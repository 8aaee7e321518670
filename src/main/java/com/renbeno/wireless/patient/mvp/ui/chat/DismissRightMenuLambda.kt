package com.renbeno.wireless.patient.mvp.ui.chat

/**
 * 关闭右上角菜单
 */
internal class DismissRightMenuLambda(
    private val lambda: SetUpView6Lambda)
    : Function0<Unit> {
    override fun invoke() {
        // Does nothing when no right menu popup has been created.
        lambda.fragment.rightMenuPopup?.dismiss()
    }
}
