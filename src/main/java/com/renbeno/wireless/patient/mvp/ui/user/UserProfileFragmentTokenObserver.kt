/*
 * Observes the Qiniu upload-token result for the profile fragment and turns a successful upload
 * into a profile update. On success it takes the token from the second element of the result pair.
 * Depending on the fragment's requestUploadType, it then updates the avatar with the first
 * uploaded file name or the picture wall with all uploaded names. Failures are shown as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.heytap.mcssdk.utils.LogUtil
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken

class UserProfileFragmentTokenObserver<T> (private val fragment: UserProfileFragment) : Observer<T> {
    override fun onChanged(it: T?) {
        // Loading state goes to a no-op, so no progress indicator is driven; the cast throws if
        // the observed value is not a Result.
        val result = (it as Result<*>).loading(UploadLoadingNoOp)
        if (result is Result.Success<*>) {
            val data = result.data as Pair<*, *>?
            if (data != null) {
                // Only the second element is used; the first element of the pair is ignored.
                val token = data.second as QiniuToken

                // The picker request code tells an avatar upload from a picture wall upload
                if (fragment.requestUploadType == UserProfileFragment.REQUEST_CODE_CHOOSE_AVATAR) {
                    // An empty key list leaves the avatar unchanged.
                    token.keyPairs.firstOrNull()?.let {
                        LogUtil.e("${it.uploadFileName}")
                        fragment.viewModel.updateUserAvatar(
                            userId = fragment.userId,
                            avatar = it.uploadFileName
                        )
                    }
                } else if (fragment.requestUploadType == UserProfileFragment.REQUEST_CODE_CHOOSE_COVER) {
                    // New names come first, followed by the existing wall; for example, uploads
                    // [a, b] onto wall [c] give [a, b, c].
                    fragment.viewModel.updateUserPictureWall(
                        userId = fragment.userId,
                        pictureWall = token.keyPairs.map { keyPair -> keyPair.uploadFileName } + fragment.userDetails.pictureWall
                    )
                }
            }
        }
        // Checked separately from the success branch, so a failed result shows its message as a
        // toast.
        result.failed {
            fragment.toast(it.message)
        }
    }
}
