/*
 * Supplies the host activity on demand; requireActivity throws IllegalStateException if the
 * fragment is unattached when invoked.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PreciseCustomerQiniuActivityGetter(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke() = fragment.requireActivity()
}
