/*
 * Draws a row of page indicator bars and marks one as selected. `indicators` mirrors the layout's
 * children in order, so the list index and the child index must stay equal. `setup` grows or
 * shrinks both together, and `setItemChecked` toggles the selected state that the selector
 * drawable shows.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.renbeno.wireless.patient.R

class EasePageIndicator : LinearLayout {
    private val indicators: ArrayList<View> = ArrayList<View>()
    /**
     * Read-only outside the class. It can point past the end after `setup` shrinks the row, which
     * `setItemChecked` guards against.
     */
    var checkedPosition: Int = 0
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    constructor(context: Context, attributeSet: AttributeSet, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleRes
    )

    /**
     * Negative counts become 0. Shrinking removes from the end: with 5 bars, `setup(3)` gives
     * differ -2 and end 3, so bars 4 and 3 are removed.
     */
    fun setup(num: Int) {
        var num = num
        if (num < 0) {
            num = 0
        }

        val differ = num - indicators.size
        if (differ > 0) {
            for (i in 0 until differ) {
                indicators.add(createIndicator())
            }
        } else {
            var i = indicators.size - 1
            val end = indicators.size + differ
            while (i >= end) {
                indicators.removeAt(i)
                // Assumes the indicators are the only children, so child i is indicator i.
                removeViewAt(i)
                --i
            }
        }
    }

    fun setItemChecked(position: Int) {
        // Positions out of range are ignored and leave the current selection.
        if (position < indicators.size && position >= 0) {
            if (checkedPosition > -1 && checkedPosition < indicators.size) {
                indicators.get(checkedPosition).setSelected(false)
            }
            checkedPosition = position
            indicators.get(position).setSelected(true)
        }
    }

    /**
     * Builds a 16×4 dp bar with 5 dp margins on each side.
     */
    private fun createIndicator(): View {
        var view = View(getContext())
        val sizeParams = ViewGroup.LayoutParams(SizeUtils.dp2px(16f), SizeUtils.dp2px(4f))
        view.setLayoutParams(sizeParams)
        view.setBackground(
            getContext().getResources()
                .getDrawable(R.drawable.em_indicator_selector)
        )
        // Adding the view first lets LinearLayout replace the plain params with its own margin
        // params. That is why the cast below succeeds.
        this.addView(view)
        val layoutParams = view.getLayoutParams() as MarginLayoutParams
        val margin = SizeUtils.dp2px(5f)
        layoutParams.setMargins(margin, 0, margin, 0)
        view.requestLayout()
        return view
    }

    companion object {
        var TAG: String = "PageIndicator"
            private set
    }
}
