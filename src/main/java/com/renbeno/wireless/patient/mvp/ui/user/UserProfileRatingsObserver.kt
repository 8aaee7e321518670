/*
 * Ratings observer: on success with non-null data, it sets up the profile adapter with the
 * activity's userDetails and the ratings. Null data and failures leave the adapter unchanged.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity

class UserProfileRatingsObserver<T>(private val activity:UserProfileActivity) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        // Any emitted value that is not a Result throws here; the type argument itself is not
        // checked.
        val result = t as Result<RatingDataEntity?>
        if (result is Result.Success) {
            result.data?.run {
                activity.profileAdapter.setup(activity.userDetails, this)
            }
        }
        result.failed {
        }
    }
}
