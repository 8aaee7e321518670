/*
 * After a member request completes, returns from the screen when the activity's onBackPressed flag
 * is set.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import kotlin.jvm.internal.Lambda

internal class MemberRequestBackOnComplete(private val observer: MemberRequestObserver<*>) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (observer.activity.onBackPressed) {
            observer.activity.onBackPressed()
        }
    }
}
