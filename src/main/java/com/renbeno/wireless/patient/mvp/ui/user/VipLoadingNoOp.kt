/*
 * Loading callback that discards the flag and leaves any loading indicator untouched.
 */
package com.renbeno.wireless.patient.mvp.ui.user

internal object VipLoadingNoOp : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {}
}
