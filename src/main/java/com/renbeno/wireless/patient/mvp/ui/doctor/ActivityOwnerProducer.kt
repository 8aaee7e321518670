/*
 * Wraps one FragmentActivity as a zero-argument function that returns it on every call.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.fragment.app.FragmentActivity

class ActivityOwnerProducer(private val activity: FragmentActivity) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return activity
    }
}
