/*
 * Builds an animator that fades the activity's background view from opaque to transparent and then
 * removes it from layout; each call returns a fresh animator with its own listener.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.renbeno.wireless.patient.R

internal class BackgroundTitleHideAnimatorFactory(private val activity: IndexSearchNewResultActivity) :
    Function0<ObjectAnimator> {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            activity.findViewById<View>(R.id.background),
            "alpha",
            1.0f,
            0.0f
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {

                }

                // Setting GONE only once the fade has finished keeps the view drawn while its
                // alpha falls to 0.
                override fun onAnimationEnd(animation: Animator) {
                    activity.findViewById<View>(R.id.background).visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
    }
}
