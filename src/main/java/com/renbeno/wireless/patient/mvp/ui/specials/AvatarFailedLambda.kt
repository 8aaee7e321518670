/*
 * Shows an avatar request's error message as a toast on the activity held by the given observer.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result

class AvatarFailedLambda(private val observer: AvatarObserver<*>) : (Result.Error) -> Unit {
    override fun invoke(error: Result.Error) {
        observer.activity.toast(error.message)
    }
}
