/*
 * Draws a carousel page indicator over a RecyclerView: one white dot per item in a row near the
 * bottom-right corner, plus a blue pill marking the position held in bubbleRange. Setting
 * bubbleRange only raises pendingAnimation. The next onDrawOver turns it into a slot rectangle,
 * moves the old slot into previousRect and starts a ValueAnimator whose progress drives either a
 * slide between the two slots or a grow or shrink when one of them is empty. Each animation frame
 * invalidates the decorations, so drawing and animation advance together. The temp rectangle is
 * shared scratch space for the dots, the slot lookup and the bubble.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.lerp

/**
 * 轮播指示器，当前位置以气泡过渡动画显示
 */
class BubbleDecoration : RecyclerView.ItemDecoration() {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    private val bubblePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#1977f1")
        }
    }

    /**
     * Both start empty, so the first slot grows in by scaling instead of sliding.
     */
    private val currentRect = RectF()
    private val previousRect = RectF()
    private val temp = RectF()

    /**
     * Starts at 1 so that, without any animation, the bubble is drawn at full size on its target.
     */
    private var progress: Float = 1f
    private var animator: ValueAnimator? = null

    private var pendingAnimation = false

    /**
     * Slot pitch: each slot is size wide and size/2 tall, and neighbouring slots touch.
     */
    private val size = 12f.getDp()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width - 32f.getDp()
        val bottom = parent.height - 32f.getDp()
        // Rightmost slot; its dot radius is height/2, a quarter of size, and the loop walks
        // leftward one size per item.
        temp.set(right - size, bottom - size / 2, right, bottom)

        repeat(state.itemCount) {
            c.drawCircle(temp.centerX(), temp.centerY(), temp.height() / 2, paint)
            temp.offset(-size, 0f)
        }

        if (this.pendingAnimation) {
            this.pendingAnimation = false
            // Cancelling the running animation stops it from writing progress alongside the new
            // one.
            animator?.cancel()

            // After the loop temp sits one slot past the leftmost dot, so moving right by
            // bubbleRange+1 slots counts from the left: with 3 items, bubbleRange 0 lands on the
            // leftmost dot and 2 on the rightmost.
            temp.offset(size * (bubbleRange + 1), 0f)
            previousRect.set(currentRect)
            currentRect.set(temp)

            // 开始动画
            startAnimatorIfNeeded(previousRect, currentRect, parent)
        }

        // Runs on every draw, after the pending check, so it uses the rectangles just updated.
        drawBubble(getDrawingRect(previousRect, currentRect), c)

    }

    private fun drawBubble(rect: RectF, canvas: Canvas) {
        // Scaling at progress 0 yields an empty rect, so nothing is drawn.
        if (rect.isEmpty) return

        // Half the shorter side rounds both ends into a pill.
        val cornerRadius = minOf(rect.width(), rect.height()) / 2
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bubblePaint)
    }

    private fun getDrawingRect(initial: RectF, target: RectF): RectF {
        when {
            initial.isEmpty -> {
                computeScalingRect(target, progress)
            }

            target.isEmpty -> {
                computeScalingRect(initial, progress)
            }

            else -> {
                computeMovingRect(initial, target, progress)
            }
        }

        // Returns the shared temp, so the result holds only until temp is next written.
        return temp
    }

    private fun computeScalingRect(rect: RectF, progress: Float) {
        val width = rect.width() * progress
        val height = rect.height() * progress
        temp.set(rect.centerX() - width / 2, rect.centerY() - height / 2, rect.centerX() + width / 2, rect.centerY() + height / 2)
    }

    /**
     * 计算移动的过渡动画RectF
     *
     */
    private fun computeMovingRect(initial: RectF, target: RectF, progress: Float) {
        temp.set(
            lerp(initial.left, target.left, progress),
            lerp(initial.top, target.top, progress),
            lerp(initial.right, target.right, progress),
            lerp(initial.bottom, target.bottom, progress)
        )
    }

    private fun startAnimatorIfNeeded(initial: RectF, target: RectF, parent: RecyclerView) {
        // Returns early when the slot is unchanged, leaving progress at its last value.
        if (initial.isEmpty && target.isEmpty || initial == target) return

        animator = when {
            // An empty target shrinks the old bubble as progress falls from 1 to 0; otherwise
            // progress rises from 0 to 1 for a grow or a slide.
            target.isEmpty -> ValueAnimator.ofFloat(1f, 0f)
            else -> ValueAnimator.ofFloat(0f, 1f)
        }.also {
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cancel also reaches onAnimationEnd, so a cancelled animator clears this
                    // reference too.
                    animator = null
                }
            })

            it.addUpdateListener {
                progress = it.animatedValue as Float
                parent.invalidateItemDecorations()
            }

        }

        animator?.start()
    }


    /**
     * Nothing here invalidates the parent, so the change shows when the RecyclerView next draws
     * its decorations.
     */
    var bubbleRange = 0
        set(value) {
            field = value
            pendingAnimation = true
        }
}
