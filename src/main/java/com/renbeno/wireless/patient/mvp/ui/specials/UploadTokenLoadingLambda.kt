/*
 * Shows or hides the observer's activity loading view to match the upload-token request's loading
 * flag.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import com.renbeno.core.extensions.toggle

class UploadTokenLoadingLambda(private val observer: UploadTokenObserver<*>) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        observer.activity.loading.toggle(isLoading)
    }
}
