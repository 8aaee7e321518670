/*
 * Loading-state callback that ignores every value it is given.
 */
package com.renbeno.wireless.patient.mvp.ui.user

internal object UserDetailsLoadingNoOp :
	Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        // Intentionally a no-op
    }
}
