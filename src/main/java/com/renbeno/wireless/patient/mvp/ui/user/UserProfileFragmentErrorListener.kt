/*
 * Response error listener whose handler is empty, so errors passed to it produce no visible
 * effect.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Context
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

internal object UserProfileFragmentErrorListener : ResponseErrorListener {
    override fun handleResponseError(context: Context?, e: Throwable?) {

    }
}
