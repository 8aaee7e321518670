/*
 * Producer that returns the same fragment it was constructed with on every call.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.fragment.app.Fragment

class UserViewModelOwnerProducer (private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
