/*
 * Handles the upload-token result used to change a special's avatar. The loading flag drives the
 * activity's loading view. A success with data passes a new avatar to the view model's upload
 * call, and an error is shown as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.utils.ImageUrl

class UploadTokenObserver<T>(val activity: SpecialActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast needs each emitted value to be a Result; the Pair type arguments are not
        // checked at runtime.
        val result = (value as Result<Pair<SpecialDetails, QiniuToken>>).loading(UploadTokenLoadingLambda(this))
        if (result is Result.Success) {
            val data = result.data
            if (data != null) {
                // Only the first upload key is used for the new avatar
                val keyPair = data.second.keyPairs.firstOrNull()
                // With no key pairs, nothing is uploaded and no message is shown.
                if (keyPair != null) {
                    // The activity's specialDetails is copied, not the pair's first element. Only
                    // avatar is replaced, with the key pair's upload file name.
                    activity.viewModel.uploadSpecialAvatar(
                            activity.specialDetails.copy(avatar = ImageUrl(keyPair.uploadFileName)))
                }
            }
        }
        result.failed(UploadTokenFailedLambda(this))
    }
}
