/*
 * Function object that returns the same activity it was built with on every call.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import androidx.fragment.app.FragmentActivity

class DynamicDetailActivityOwnerProducer(val activity: FragmentActivity) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return activity
    }
}
