/*
 * Mutable property reference to UserProfileFragment.layoutHeader, bound to one fragment as its
 * receiver: get and set cast the receiver and read or write the property, while name, owner and
 * signature describe the property to Kotlin reflection.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class UserProfileFragmentLayoutHeaderRef(fragment: UserProfileFragment): MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as UserProfileFragment).layoutHeader
    }

    /**
     * The value is cast to View?, so setting anything other than a View or null throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as UserProfileFragment).layoutHeader = value as View?
    }

    override val name: String
        get() = "layoutHeader"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UserProfileFragment::class.java)
    }

    override fun getSignature(): String {
        return "getLayoutHeader()Landroid/view/View;"
    }
}
