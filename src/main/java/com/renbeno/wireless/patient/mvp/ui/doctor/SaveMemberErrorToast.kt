/*
 * Called by SaveMemberObserver through Result.failed, and toasts the error's message on that
 * observer's activity when a member package save fails.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import kotlin.jvm.internal.Lambda

/**
 * Shows the error message for a failed save.
 */
internal class SaveMemberErrorToast(private val observer: SaveMemberObserver<*>) :
    Lambda<Unit>(1), (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
        observer.activity.toast(it.message)
    }
}
