/*
 * Builds a 200 ms fade of the title text from opaque to transparent, with a listener that hides
 * the title once the fade ends.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.animation.ObjectAnimator
import android.widget.TextView
import com.renbeno.wireless.patient.R

internal class UserProfileTitleHideAnimatorProvider(internal val activity: UserProfileActivity) : Function0<ObjectAnimator> {
    override fun invoke(): ObjectAnimator = ObjectAnimator.ofFloat(activity.findViewById<TextView>(R.id.textTitle), "alpha", 1f, 0f).also {
        it.duration = 200
        // The listener reaches the activity through this provider.
        it.addListener(UserProfileTitleHideListener(this))
    }

}
