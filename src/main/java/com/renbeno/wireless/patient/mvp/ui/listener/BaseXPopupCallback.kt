/*
 * Do-nothing open implementation of the popup callback, so subclasses override only the lifecycle
 * hooks they need while every other hook stays empty.
 */
package com.renbeno.wireless.patient.mvp.ui.listener

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * BaseXPopupCallback
 * @Description: 弹窗回调
 */
open class BaseXPopupCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView) {

    }

    override fun beforeShow(popupView: BasePopupView) {

    }

    override fun onShow(popupView: BasePopupView) {
    }

    override fun onDismiss(popupView: BasePopupView) {
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }

    /**
     * Returns true unless a subclass overrides it; this is the only hook here that yields a value.
     */
    override fun onBackPressed(popupView: BasePopupView): Boolean {
        return true
    }
}
