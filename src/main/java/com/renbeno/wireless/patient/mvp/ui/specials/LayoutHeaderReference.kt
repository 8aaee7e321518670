/*
 * Returns a bound, mutable property reference to the given activity's layoutHeader, so callers can
 * read or reassign it.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.view.View
import kotlin.reflect.KMutableProperty0

fun layoutHeaderReference(activity: SpecialActivity): KMutableProperty0<View> {
    return activity::layoutHeader
}
