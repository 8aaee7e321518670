/*
 * Returns the wrapped fragment unchanged wherever a function producing a fragment is expected.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.fragment.app.Fragment

class QiniuViewModelOwnerProducer (private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
