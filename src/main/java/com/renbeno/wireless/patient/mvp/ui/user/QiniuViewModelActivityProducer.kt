/*
 * Lazily yields the fragment's host activity; requireActivity throws if the fragment is detached
 * when invoked.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class QiniuViewModelActivityProducer (private val fragment: Fragment) : () -> FragmentActivity  {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
