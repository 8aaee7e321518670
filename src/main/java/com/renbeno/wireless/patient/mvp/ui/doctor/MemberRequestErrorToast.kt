/*
 * Used as the failed step of MemberRequestObserver; the toast text is the Result.Error's message,
 * shown on that observer's activity.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import kotlin.jvm.internal.Lambda

/**
 * Shows the error message for a failed request.
 */
internal class MemberRequestErrorToast(private val observer: MemberRequestObserver<*>) :
    Lambda<Unit>(1), (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
        observer.activity.toast(it.message)
    }
}
