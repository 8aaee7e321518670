/*
 * Wraps XPopup's callback interface in lambdas and adds a show or hide helper for popups. The
 * plain-call toggle needs its JvmName because it and the extension would otherwise compile to the
 * same static signature (BasePopupView, boolean) in one class.
 */
package com.renbeno.core.extensions

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * onToggle gets true from onShow and false from onDismiss; beforeDismiss is ignored. onShow and doCreated are called
 * like onToggle, onDismiss gets false from onDismiss.
 */
inline fun XPopupCallback(
    crossinline beforeShow: () -> Unit = {},
    crossinline onBackPressed: () -> Boolean = { false },
    crossinline onCreated: () -> Unit = {},
    crossinline onToggle: (Boolean) -> Unit = {},
    crossinline onShow: (Boolean) -> Unit = {},
    crossinline doCreated: (Boolean) -> Unit = {},
    crossinline onDismiss: (Boolean) -> Unit = {}
): XPopupCallback {
    return object : XPopupCallback {

        /**
         * Inside the object, a name such as beforeShow used as a value can only be the parameter
         * lambda, so invoke calls the lambda and not this override.
         */
        override fun beforeShow(popupView: BasePopupView?) {
            beforeShow.invoke()
        }

        override fun beforeDismiss(popupView: BasePopupView?) {

        }

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return onBackPressed.invoke()
        }

        override fun onCreated(popupView: BasePopupView?) {
            onCreated.invoke()
        }

        override fun onDismiss(popupView: BasePopupView?) {
            // onToggle runs before the other lambdas, here and in onShow.
            onToggle(false)
            onShow.invoke(false); doCreated.invoke(false); onDismiss.invoke(false)
        }

        override fun onShow(popupView: BasePopupView?) {
            onToggle(true)
            onShow.invoke(true); doCreated.invoke(true)
        }
    }
}

fun BasePopupView.toggle(show: Boolean) {
    // If the popup is neither dismissed nor showing, neither branch runs and the call does
    // nothing.
    if (show && this.isDismiss) {
        this.show()
    } else if (!show && this.isShow) {
        this.dismiss()
    }
}

/** Plain-call form of BasePopupView.toggle. */
@JvmName("togglePopup")
fun toggle(popup: BasePopupView, show: Boolean) = popup.toggle(show)
