/*
 * Used as the error listener for the picture permission request.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

private object SelectPicturesErrorListener : ResponseErrorListener {
    override fun handleResponseError(context: Context?, e: Throwable?) {
        // Errors are ignored
    }
}
