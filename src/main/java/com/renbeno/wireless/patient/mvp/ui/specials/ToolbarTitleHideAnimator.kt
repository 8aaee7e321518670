/*
 * Each call builds a new animator that is returned unstarted, so the caller must start it. Over
 * 200 ms it fades the activity's textTitle view from opaque to transparent. When the fade ends, it
 * sets that view to GONE so the view stops taking layout space.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.renbeno.wireless.patient.R

class ToolbarTitleHideAnimator(
    private val activity: SpecialActivity
) :
    () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            activity.findViewById<TextView>(R.id.textTitle),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Android also calls this after a cancel, so a cancelled fade still leaves the
                // title GONE.
                override fun onAnimationEnd(animator: Animator) {
                    activity.findViewById<TextView>(R.id.textTitle).apply {
                        visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }
    }
}
