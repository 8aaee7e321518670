/*
 * Returns the FragmentActivity passed at construction on every call, so it can be supplied as a ()
 * -> FragmentActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.fragment.app.FragmentActivity

internal class ViewModelFactoryActivityProvider(private val activity: FragmentActivity) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return activity
    }
}
