package com.renbeno.wireless.patient.mvp.ui.chat

internal class ProhibitedHandleLambda6(
    private val lambda: SetUpView6Lambda) : Function0<Unit> {
    override fun invoke() {
        lambda.fragment.prohibitedHandle()
    }
}
