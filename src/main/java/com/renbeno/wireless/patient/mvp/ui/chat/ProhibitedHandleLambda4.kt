package com.renbeno.wireless.patient.mvp.ui.chat

internal class ProhibitedHandleLambda4(
    private val lambda: SetUpView6Lambda
) : Function0<Unit> {
    /**
     * Only delegates to prohibitedHandle, like the other ProhibitedHandle lambdas.
     */
    override fun invoke() {
        lambda.fragment.prohibitedHandle()
    }
}
