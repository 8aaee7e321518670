/*
 * Returns the given fragment itself, so it can serve as a ViewModel owner producer.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.fragment.app.Fragment

class OutpatientViewModelOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
