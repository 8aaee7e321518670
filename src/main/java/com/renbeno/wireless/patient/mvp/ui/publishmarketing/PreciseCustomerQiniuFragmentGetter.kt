/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import androidx.fragment.app.Fragment

class PreciseCustomerQiniuFragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
