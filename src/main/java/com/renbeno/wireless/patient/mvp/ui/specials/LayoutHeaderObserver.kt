/*
 * Applies a loaded SpecialDetails result to the activity's layout header and toggles the
 * activity's loading indicator while loading. A failure toasts its message, and a Success with
 * null data changes nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

class LayoutHeaderObserver<T>(
        private val activity: SpecialActivity
) : Observer<T> {

    override fun onChanged(
            value: T
    ) {
        // Unchecked cast: T is erased, so only a value that is not a Result throws here.
        loading(value as Result<SpecialDetails>) {
            toggle(activity.loading, it)
        }.apply {
            if (this is Result.Success) {
                if (data != null) {
                    activity.setupLayoutHeader(data!!)
                }
            }
            failed {
                activity.toast(it.message)
            }
        }
    }

}
