/*
 * Reacts to the result of a member status request. The activity's loading view follows progress.
 * On completion, the returned message is shown and the screen closes. On failure, the message is
 * shown and the screen stays open.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.getMessage
import com.renbeno.service.api.loading

internal class MemberStatusObserver<T>(private val activity: MemberPackageDetailActivity) :
    Observer<T> {

    override fun onChanged(t: T) {
        // The cast keeps null values and passes them to loading unchanged.
        val result = t as Result<Any>?

        loading(
            result,
            { isloading -> activity.loading.toggle(isloading) }).completed {
            activity.toast(getMessage(result))
            activity.finish()
        }.failed {
            activity.toast(getMessage(result))
        }
    }
}
