/*
 * Turns a FragmentActivity into a zero-argument function that always returns that same activity.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.fragment.app.FragmentActivity

class ActivityProducer(private val activity: FragmentActivity) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return activity
    }
}
