/*
 * Function object that always returns the FragmentActivity passed to its constructor.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.fragment.app.FragmentActivity

class ActivityProvider(
        private val activity: FragmentActivity
): () -> FragmentActivity {

    override fun invoke(
    ) = activity

}
