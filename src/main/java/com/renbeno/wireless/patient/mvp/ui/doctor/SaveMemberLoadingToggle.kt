/*
 * Shows or hides the activity's loading indicator to match the loading state of a member save.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.core.extensions.toggle
import kotlin.jvm.internal.Lambda

internal class SaveMemberLoadingToggle(private val observer: SaveMemberObserver<*>) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        observer.activity.loading.toggle(loading)
    }
}
