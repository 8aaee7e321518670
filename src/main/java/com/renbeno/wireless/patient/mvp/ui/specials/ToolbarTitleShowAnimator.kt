/*
 * Each call builds a new animator that is returned unstarted. Over 200 ms it fades the activity's
 * textTitle view from transparent to opaque, which is the reverse of ToolbarTitleHideAnimator.
 * Only the start callback does any work.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.renbeno.wireless.patient.R

class ToolbarTitleShowAnimator(
    private val activity: SpecialActivity
) :
    () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            activity.findViewById<TextView>(R.id.textTitle),
            "alpha",
            0f,
            1f
        ).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The view is set to VISIBLE as the fade begins. Otherwise a title left GONE
                    // by the hide animator would stay hidden while its alpha rises.
                    activity.findViewById<TextView>(R.id.textTitle).apply {
                        visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }
    }
}
