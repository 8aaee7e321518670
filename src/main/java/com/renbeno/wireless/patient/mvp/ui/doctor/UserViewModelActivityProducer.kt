/*
 * Gives the fragment's activity when invoked; requireActivity throws if no activity is attached
 * yet.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class UserViewModelActivityProducer(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
