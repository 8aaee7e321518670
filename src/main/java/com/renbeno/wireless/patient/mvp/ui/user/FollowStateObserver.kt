/*
 * Applies the result of a follow or unfollow request to the profile screen. The value is cast to a
 * Result carrying a user id and a followed flag. Its loading state toggles the activity's loading
 * view, a success with data refreshes the follow button, and a failure shows a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading

/**
 * 关注取消关注结果观察
 */
class FollowStateObserver<T>(private val activity: UserProfileActivity) : Observer<T> {
    override fun onChanged(t: T) {


        (t as Result<Pair<Long, Boolean>>).loading { activity.loading.toggle(it) }
                .onSuccess {
                    if (it.data != null) {
                        // The pair's first value is the user id and its second is whether that
                        // user is followed, matching the argument order of setupFollowButton.
                        val (userId, followed) = it.data!!
                        activity.setupFollowButton(userId, followed)
                    }
                }.failed { activity.toast(it.message) }


    }
}
