/*
 * Shows the message of a failed Result as a toast in the given context.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context

import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result

private class ShareErrorHandler(private val context: Context) : (Result.Error) -> Unit {

    override fun invoke(error: Result.Error) {
        context.toast(error.message)
    }
}
