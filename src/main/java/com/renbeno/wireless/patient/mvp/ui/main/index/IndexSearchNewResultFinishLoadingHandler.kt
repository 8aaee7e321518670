/*
 * Callback that shows or hides the observer's activity loading view according to the boolean it
 * receives.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import com.renbeno.core.extensions.toggle

class IndexSearchNewResultFinishLoadingHandler(private val observer: IndexSearchNewResultFinishObserver) :
    ((Boolean) -> Unit) {
    override fun invoke(isLoading: Boolean) {
        observer.activity.loading.toggle(isLoading)
    }
}
