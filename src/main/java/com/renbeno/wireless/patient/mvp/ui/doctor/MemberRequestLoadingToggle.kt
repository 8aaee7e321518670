/*
 * Shows or hides the activity's loading indicator to match the loading state a member request
 * reports.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.core.extensions.toggle
import kotlin.jvm.internal.Lambda

internal class MemberRequestLoadingToggle(private val observer: MemberRequestObserver<*>) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        observer.activity.loading.toggle(loading)
    }
}
