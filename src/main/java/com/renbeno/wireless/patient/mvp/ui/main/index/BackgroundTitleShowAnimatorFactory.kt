/*
 * Builds an animator that brings the activity's background view back by fading its alpha from 0 to
 * 1, the reverse of the hide factory; each call returns a fresh animator.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.renbeno.wireless.patient.R

internal class BackgroundTitleShowAnimatorFactory(private val activity: IndexSearchNewResultActivity) :
    Function0<ObjectAnimator> {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            activity.findViewById<View>(R.id.background),
            "alpha",
            0.0f,
            1.0f
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    // The view is made visible as the fade starts, since a GONE view would not
                    // show the alpha rising.
                    activity.findViewById<View>(R.id.background).visibility = View.VISIBLE
                }
            })
        }
    }
}
