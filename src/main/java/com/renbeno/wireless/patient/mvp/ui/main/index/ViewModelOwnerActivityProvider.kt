/*
 * Like the factory provider, returns the same FragmentActivity it was given on every call.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.fragment.app.FragmentActivity

internal class ViewModelOwnerActivityProvider(private val activity: FragmentActivity) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return activity
    }
}
