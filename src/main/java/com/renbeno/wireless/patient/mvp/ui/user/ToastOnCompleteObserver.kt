/*
 * Gives feedback for a request whose data is not used. The loading state toggles the activity's
 * loading view, completion toasts the result's message, and failure toasts the error's message.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.message
import com.renbeno.service.api.loading

/**
 * 加载成功时显示一条toast
 */
class ToastOnCompleteObserver<T>(private val activity: UserProfileActivity) : Observer<T> {
    override fun onChanged(t: T) {

        (t as Result<*>).loading {
            activity.loading.toggle(it)
        }.completed {
            // The message is read from the whole result t through the imported message extension,
            // not from the block's own argument.
            activity.toast(t.message)
        }.failed {

            activity.toast(it.message)
        }

    }

}
