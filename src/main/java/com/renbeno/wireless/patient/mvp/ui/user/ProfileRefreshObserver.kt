package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity

/**
 * Sets up the profile tabs once the doctor's preference ratings are in: with ratings the rating
 * tab is added; a failed load sets the tabs up without it (ProfileRefreshErrorHandler).
 */
class ProfileRefreshObserver<T>(internal val activity: UserProfileActivity) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        val result = t as Result<RatingDataEntity?>
        if (result is Result.Success) {
            val rating = result.data
            if (rating != null) activity.profileAdapter.setup(activity.userDetails, rating)
            else activity.profileAdapter.setup(activity.userDetails)
        }
        result.failed(ProfileRefreshErrorHandler(this))
    }
}
