package com.renbeno.wireless.patient.mvp.ui.user

/**
 * Stateless singleton that ignores the toggled value.
 */
internal object UserProfileOnCreateToggleLambda :
	Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Intentionally a no-op
    }
}
