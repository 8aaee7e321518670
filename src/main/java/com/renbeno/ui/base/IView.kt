/*
 * View interface whose message callbacks default to doing nothing.
 */
package com.renbeno.ui.base

import me.jessyan.art.mvp.Message

interface IView : me.jessyan.art.mvp.IView {

    override fun showMessage(message: String) {
    }

    override fun handleMessage(message: Message) {

    }
}
