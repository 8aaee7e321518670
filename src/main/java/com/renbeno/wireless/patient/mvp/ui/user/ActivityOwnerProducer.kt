/*
 * Holds one FragmentActivity and hands it back unchanged each time it is invoked as a function.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.fragment.app.FragmentActivity

class ActivityOwnerProducer(
    private val activity: FragmentActivity
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return activity
    }
}
