/*
 * Shows a toast with the captured result's message, then closes the observer's activity three
 * seconds later by posting a delayed action on the buttonSpeed card view.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import com.google.android.material.card.MaterialCardView
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.message
import com.renbeno.wireless.patient.R

class IndexSearchNewResultFinishSuccessHandler(
    private val result: Result<*>,
    private val observer: IndexSearchNewResultFinishObserver
) : (() -> Unit) {
    override fun invoke() {
        observer.activity.toast(result.message)
        // The toast is shown before the delay starts, so it appears while the screen is still
        // open.
        observer.activity.findViewById<MaterialCardView>(R.id.buttonSpeed).postDelayed({
            observer.activity.finish()
        }, 3000)
    }

}
