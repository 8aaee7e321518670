/*
 * Expands the floating chat menu, reversing MenuCloseClickListener. Taps are ignored while the
 * close button is visible. Otherwise the tap triggers haptic feedback and then starts two 200 ms
 * animator sets together. One set crossfades the open and close buttons and fades in the like and
 * share buttons. The other slides the like and share buttons up from the menu's bottom on an
 * overshooting curve. The open button is hidden when the fade ends.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.view.isVisible
import kotlin.math.pow
import kotlin.math.sin

class MenuOpenClickListener(
    private val buttonMenuClose: View,
    private val buttonMenuOpen: View,
    private val buttonShare: View,
    private val buttonLike: View,
    private val layoutMenu: View,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The close button becomes visible when an open animation starts, so this check stops
        // repeated taps from restarting the animation or stacking it.
        if (buttonMenuClose.isVisible) {
            return
        }

        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        val animatorSet = AnimatorSet()

        animatorSet.duration = 200
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(buttonMenuClose, "rotation", -45F, 0F),
            ObjectAnimator.ofFloat(buttonMenuClose, "alpha", 0F, 1F),
            ObjectAnimator.ofFloat(buttonMenuOpen, "alpha", 1F, 0F),
            ObjectAnimator.ofFloat(buttonShare, "alpha", 0F, 1F),
            ObjectAnimator.ofFloat(buttonLike, "alpha", 0F, 1F),
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                buttonMenuClose.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                buttonMenuOpen.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()

        // These are the same offsets the close listener uses as end values, so the buttons start
        // from where the collapse left them.
        val moveFromY = (layoutMenu.height - buttonLike.height) * 1.0F
        val spaceToShare = buttonShare.height * 1.0F

        // A separate set is needed because an AnimatorSet's interpolator applies to every child,
        // and only the slide should overshoot.
        AnimatorSet().apply {
            duration = 200
            // Elastic easing that overshoots and settles back
            interpolator = object : Interpolator {
                override fun getInterpolation(input: Float): Float {
                    // At input 0 the sine is sin(-π/2) = -1, which gives 0. At input 1 the result
                    // is 2^-10 · sin(4.5π) + 1 ≈ 1.001. Between these points, the decaying sine
                    // with period 0.4 swings the value past 1 and then settles it.
                    return ((2.0.pow(-10.0 * input) * sin((input - 0.4 / 4) * (2 * Math.PI) / 0.4) + 1)).toFloat()
                }
            }

            playTogether(
                ObjectAnimator.ofFloat(buttonLike, "translationY", moveFromY, 0F),
                ObjectAnimator.ofFloat(buttonShare, "translationY", moveFromY - spaceToShare, 0F),
            )
        }.start()
    }

}
