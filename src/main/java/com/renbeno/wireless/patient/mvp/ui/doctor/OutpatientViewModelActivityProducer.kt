/*
 * Returns the fragment's host activity on demand; requireActivity throws if the fragment is
 * detached at call time.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class OutpatientViewModelActivityProducer(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
