/*
 * Animator listener that sets the title text to GONE when the fade ends, so the title stops taking
 * layout space. Start, repeat and cancel do nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.renbeno.wireless.patient.R

class UserProfileTitleHideListener internal constructor(private val provider:UserProfileTitleHideAnimatorProvider) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) {
        // The title view is looked up again here, not kept from the animator.
        provider.activity.findViewById<TextView>(R.id.textTitle).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationStart(animation: Animator?) = Unit

}
