/*
 * Builds view animations without starting them, so the caller must call start on the returned
 * object. One method gives a linear ObjectAnimator for any float property. The other gives a 300
 * ms set that fades a view in while scaling it up from zero.
 */
package com.renbeno.wireless.patient.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

object AnimationUtils {

    /**
     * 属性动画封装类
     * @param propertyName 属性名称，比如说:"translationX","alpha"
     * @param [view] View
     * @param from 起始值
     * @param to 结束值
     * @return ObjectAnimator
     */

    fun createAnimation(
        view: View,
        propertyName: String,
        from: Float,
        to: Float,
        duration: Long = 1,
        delayTime: Long = 0
    ): ObjectAnimator {
        // ofFloat drives the setter matching propertyName on view. For example, "alpha" from 0 to
        // 1 calls setAlpha with values from 0 to 1 over duration ms, after delayTime ms.
        val animator = ObjectAnimator.ofFloat(view, propertyName, from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = duration
        return animator
    }

    /**
     * 缩放和透明度动画效果
     * @param location Boolean 0 1
     * @return AnimationSet
     */
    fun scaleAndAlphaAnimation(location: Boolean): AnimationSet {
        var toY = 0f
        if (location) {
            toY = 0f
        } else {
            toY = 1f
        }
        // Both axes grow from 0 to full size. The pivot sits at the parent's right edge, and at
        // its top when location is true or its bottom when it is false.
        val scalAnimation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, toY
        )
        val alphaAnimation = AlphaAnimation(0f, 1f)
        // Passing true makes both children use the set's decelerate interpolator, and the 300 ms
        // duration applies to each child. fillAfter keeps the final scale and alpha after the set
        // ends.
        val animationSet = AnimationSet(true)
        animationSet.duration = 300
        animationSet.fillAfter = true
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(scalAnimation)
        return animationSet
    }
}
