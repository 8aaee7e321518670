package com.renbeno.wireless.patient.mvp.ui.user

/**
 * Accepts the Boolean argument and does nothing with it.
 */
internal object UserProfileFragmentNoOp3 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
