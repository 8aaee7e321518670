package com.renbeno.core.extensions

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * onToggle gets true from onShow and false from onDismiss; beforeDismiss is ignored.
 */
inline fun XPopupCallback(
    crossinline beforeShow: () -> Unit = {},
    crossinline onBackPressed: () -> Boolean = { false },
    crossinline onCreated: () -> Unit = {},
    crossinline onToggle: (Boolean) -> Unit = {}
): XPopupCallback {
    return object : XPopupCallback {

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
            onToggle(false)
        }

        override fun onShow(popupView: BasePopupView?) {
            onToggle(true)
        }
    }
}

/**
 * Acts only from a settled state; a repeated request, or one made while neither isDismiss nor
 * isShow holds, does nothing.
 */
fun BasePopupView.toggle(show: Boolean) {
    if (show && this.isDismiss) {
        this.show()
    } else if (!show && this.isShow) {
        this.dismiss()
    }
}
