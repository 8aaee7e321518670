/*
 * Passes a loading flag to the host BaseActivity's loading view; other hosts or a null loading are
 * ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.core.extensions.toggle
import com.renbeno.ui.base.BaseActivity

internal class LoadingToggle(private val fragment: DoctorOutpatientListFragment) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        (fragment.requireActivity() as? BaseActivity)?.loading?.toggle(it)
    }
}
