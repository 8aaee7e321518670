/*
 * Builds a 200 ms fade of the activity's title text view from alpha 0 to 1, and makes the view
 * visible once the fade starts. Because it is a function object, each invoke call returns a new
 * animator, and the caller must start it.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.renbeno.wireless.patient.R

// Fades the toolbar title in, making it visible when the fade starts.
internal class ToolbarTitleShowAnimator(val activity: UserProfileActivity) : () -> ObjectAnimator {

    override fun invoke(): ObjectAnimator = ObjectAnimator.ofFloat(activity.findViewById<TextView>(R.id.textTitle), "alpha", 0f, 1f).apply {
        duration = 200
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            // Visibility is set here and not when the animator is built, so the title stays hidden
            // until the animator actually runs.
            override fun onAnimationStart(animator: Animator) {
                with(activity.findViewById<TextView>(R.id.textTitle)) {
                    visibility = View.VISIBLE
                }
            }
        })
    }
}
