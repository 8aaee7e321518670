/*
 * Places the publish popup's content container above a given view and fades in a dark translucent
 * background behind it. It reads the view's position in the window, shows the bottom arrow instead
 * of the top one, and turns that position into the container's top margin. Clicking the popup
 * content view then dismisses the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.renbeno.R
import com.renbeno.core.extensions.dp

class PublishPopupReveal(private val activity: SpecialActivity, private val atView: View) :
    Runnable {
    /**
     * This must run after the popup content has been measured, because the margin uses
     * container.measuredHeight, which is 0 before measurement.
     */
    override fun run() {
        val container =
            activity.popupPublishContentView.findViewById<View>(R.id.container)
        val arrowTop = activity.popupPublishContentView.findViewById<View>(com.renbeno.wireless.patient.R.id.arrowTop)
        val arrowBottom = activity.popupPublishContentView.findViewById<View>(com.renbeno.wireless.patient.R.id.arrowBottom)
        val location = IntArray(2)
        atView.getLocationInWindow(location)
        val height = location[1]

        val topMarginDp = 60

        // For example, a view at window y 1500 with a 400 px container and 60 dp equal to 180 px
        // gives a margin of 920. A view near the top can make the margin negative.
        val targetEndY =
            height - (container.measuredHeight + topMarginDp.dp)


        arrowTop.visibility = View.GONE
        arrowBottom.visibility = View.VISIBLE

        val lp: ConstraintLayout.LayoutParams =
            container.layoutParams as ConstraintLayout.LayoutParams
        // Without the bottom constraint, the top margin alone sets the container's vertical
        // position.
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        lp.topMargin = targetEndY


        container.layoutParams = lp
        // Animates from fully transparent to translucent black over 300 ms.
        val colorBg = ValueAnimator.ofObject(ArgbEvaluator(), 0, Color.parseColor("#9F000000"))
        colorBg.duration = 300

        colorBg.interpolator = FastOutSlowInInterpolator()
        colorBg.addUpdateListener { animation ->
            activity.popupPublishContentView?.setBackgroundColor(animation.animatedValue as Int)
        }
        colorBg.start()
        activity.popupPublishContentView.setOnClickListener {
            activity.publishPopup.dismiss()
        }


    }
}
