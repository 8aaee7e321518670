/*
 * Collapses the floating chat menu when tapped. Over 200 ms, the close button rotates to -45° and
 * fades out, and the open button fades in. At the same time, the like and share buttons slide down
 * toward the menu's bottom edge while fading. The open button is made visible when the animation
 * starts, and the close button is hidden when it ends. MenuOpenClickListener reads that visibility
 * to decide whether the menu is open.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class MenuCloseClickListener(
    private val layoutMenu: View,
    private val buttonLike: View,
    private val buttonShare: View,
    private val buttonMenuClose: View,
    private val buttonMenuOpen: View,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The like button travels the menu layout's height minus its own height; for example, a
        // 300 px layout and a 60 px button give 240.
        val moveToY = (layoutMenu.height - buttonLike.height) * 1.0F
        // The share button travels one share-button height less than the like button, so with a 60
        // px share button it moves 240 - 60 = 180.
        val spaceToShare = buttonShare.height * 1.0F

        val animatorSet = AnimatorSet()

        animatorSet.duration = 200
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(buttonMenuClose, "rotation", 0F, -45F),
            ObjectAnimator.ofFloat(buttonMenuClose, "alpha", 1F, 0F),
            ObjectAnimator.ofFloat(buttonMenuOpen, "alpha", 0F, 1F),
            ObjectAnimator.ofFloat(buttonLike, "translationY", 0F, moveToY),
            ObjectAnimator.ofFloat(buttonShare, "translationY", 0F, moveToY - spaceToShare),
            ObjectAnimator.ofFloat(buttonShare, "alpha", 1F, 0F),
            ObjectAnimator.ofFloat(buttonLike, "alpha", 1F, 0F),
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Alpha is zeroed before the button is shown, so it appears transparent and the
                // fade-in starts from nothing instead of flashing at full opacity.
                buttonMenuOpen.alpha = 0F
                buttonMenuOpen.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                buttonMenuClose.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

}
