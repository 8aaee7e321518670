/*
 * Mutable property reference to the activity's morePopup that reads and writes the field on the
 * bound receiver.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class UserProfileMorePopupReference(activity: UserProfileActivity) : MutablePropertyReference0Impl(activity, UserProfileActivity::class.java, "morePopup", "getMorePopup()Lcom/lxj/xpopup/core/BasePopupView;", 0) {
    override fun get(): Any? = (receiver as UserProfileActivity).morePopup

    override fun set(value: Any?) {
        (receiver as UserProfileActivity).morePopup = value as BasePopupView
    }
}
