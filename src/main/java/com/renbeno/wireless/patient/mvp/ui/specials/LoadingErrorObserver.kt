/*
 * Mirrors the loading state onto the activity's loading indicator and toasts failure messages;
 * successful data is ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading

class LoadingErrorObserver<T>(
        private val activity: SpecialActivity
) : Observer<T> {

    override fun onChanged(
            value: T
    ) {
        // The star projection accepts a Result of any data type.
        loading(value as Result<*>) {
            toggle(activity.loading, it)
        }.apply {
            failed {
                activity.toast(it.message)
            }
        }
    }

}
