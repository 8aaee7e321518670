/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so measured size
 * and placement agree: a child that would pass the right edge starts a new row unless it is the
 * first in its row. setUrls appends one square ImageView per URL and starts a Glide load into it.
 * It adds to the children already present, so calling clear first replaces them.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Lays its children out left to right and starts a new row when the next child does not fit. setUrls
 * fills it with round avatars loaded from the given URLs; clear removes them.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Avatars are 32 dp square, with 8 dp gaps on both axes.
     */
    private val avatarSize = (32 * density).toInt()
    private val horizontalSpacing = (8 * density).toInt()
    private val verticalSpacing = (8 * density).toInt()

    fun clear() {
        removeAllViews()
    }

    fun setUrls(urls: List<String?>) {
        for (url in urls) {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(image, LayoutParams(avatarSize, avatarSize))
            // Each entry, null included, adds one view before its load starts; the load follows
            // this view's lifecycle.
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(image)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Without a width limit every child stays on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // x > 0 puts a child wider than the row on a row of its own, with no empty row before
            // it.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + verticalSpacing
                x = 0
                rowHeight = 0
            }
            x += w + horizontalSpacing
            // widest leaves out the trailing gap: at density 3, two 96 px avatars with 24 px gaps
            // give x = 240 and widest = 216.
            widest = maxOf(widest, x - horizontalSpacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The last row's height is added after the loop, with no gap after it.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right edge in local coordinates minus the right padding, the same limit onMeasure
        // used when the view is laid out at its measured width.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            // Same wrap test as onMeasure, offset by paddingLeft.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w + horizontalSpacing
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
