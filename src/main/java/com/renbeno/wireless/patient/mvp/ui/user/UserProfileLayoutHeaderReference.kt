/*
 * Mutable property reference to the activity's layoutHeader that reads and writes the field on the
 * bound receiver.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class UserProfileLayoutHeaderReference(activity: UserProfileActivity) :
    MutablePropertyReference0Impl(activity, UserProfileActivity::class.java, "layoutHeader", "getLayoutHeader()Landroid/view/View;", 0) {
    override fun get(): Any? = (receiver as UserProfileActivity).layoutHeader

    override fun set(value: Any?) {
        (receiver as UserProfileActivity).layoutHeader = value as View
    }
}
