/*
 * Always hands back the same fragment it was built with.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.fragment.app.Fragment

class UserViewModelOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
