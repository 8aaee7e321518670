/*
 * Wraps one FragmentActivity in a zero-argument function that returns that same activity on every
 * call.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.fragment.app.FragmentActivity

class ActivityFactoryProducer(
    private val activity: FragmentActivity
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return activity
    }
}
