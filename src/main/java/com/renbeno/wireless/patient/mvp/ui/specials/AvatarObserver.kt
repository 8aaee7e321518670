/*
 * Reacts to each avatar result emitted to an observed LiveData. The loading flag drives the
 * activity's loading view. A success carrying data loads the avatar URL into the circular image,
 * and an error is shown as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.load
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import de.hdodenhof.circleimageview.CircleImageView

class AvatarObserver<T>(val activity: SpecialActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast needs every emitted value to be a Result; the SpecialDetails type argument is
        // not checked at runtime.
        val result = (value as Result<SpecialDetails>).loading(AvatarLoadingLambda(this))
        if (result is Result.Success) {
            val data = result.data
            if (data != null) {
                activity.findViewById<CircleImageView>(R.id.imageAvatar).load(data.avatar.toString())
            }
        }
        result.failed(AvatarFailedLambda(this))
    }
}
