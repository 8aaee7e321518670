package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View

/** A click handed on with the clicked view (its tag may carry the id of the message it belongs to). */
fun interface ViewEventHandler {
    fun handleViewEvent(view: View)
}
