package com.renbeno.wireless.patient.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.utils.GridDividerItemDecoration

/**
 * Spacing around RecyclerView items, in px:
 * - `(space)`: a gap of space between neighbouring items along the list (between rows of a grid, and after
 *   each item of other layouts such as a flexbox), none after the last;
 * - `(leftSpace, topSpace, rightSpace, bottomSpace)`: those offsets around every item;
 * - `(horizontalSpace, verticalSpace, color)`: grid gaps between columns and rows, painted in color.
 */
class CommonItemDecoration(
    private val leftSpace: Int,
    private val topSpace: Int,
    private val rightSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    private var space = -1
    private var grid: GridDividerItemDecoration? = null

    constructor(space: Int) : this(0, 0, 0, 0) {
        this.space = space
    }

    constructor(horizontalSpace: Int, verticalSpace: Int, @ColorInt color: Int) : this(0, 0, 0, 0) {
        grid = GridDividerItemDecoration(horizontalSpace, verticalSpace, color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        grid?.let { return it.getItemOffsets(outRect, view, parent, state) }
        if (space < 0) {
            outRect.set(leftSpace, topSpace, rightSpace, bottomSpace)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val lookup = manager.spanSizeLookup
                val group = lookup.getSpanGroupIndex(position, manager.spanCount)
                if (group > 0) {
                    if (manager.orientation == RecyclerView.VERTICAL) outRect.top = space else outRect.left = space
                }
            }
            is LinearLayoutManager -> {
                val last = position == state.itemCount - 1
                if (!last) {
                    if (manager.orientation == RecyclerView.VERTICAL) outRect.bottom = space else outRect.right = space
                }
            }
            else -> outRect.set(0, 0, space, space)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        grid?.onDraw(c, parent, state)
    }
}
