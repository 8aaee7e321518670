/*
 * getItemOffsets finds each item's column and row from the layout manager and insets the item by
 * its share of the gaps. onDraw then fills the inset area around every visible child with the
 * paint. With a manager other than GridLayoutManager, there is one column and the row is the
 * adapter position.
 */
package com.renbeno.wireless.patient.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid (or the rows of a list): horizontalSpacing px between columns, shared
 * out so every column keeps the same width, verticalSpacing px between rows, none at the outer edges.
 * The gaps are painted in color.
 */
open class GridDividerItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.FILL }
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        var spanCount = 1
        var column = 0
        var row = position
        if (manager is GridLayoutManager) {
            spanCount = manager.spanCount
            column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
            row = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
        }
        // For horizontal managers the axes swap: rows run along the scroll direction, so
        // horizontalSpacing separates them and verticalSpacing is split across the spans.
        val horizontal = manager is LinearLayoutManager && manager.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(if (row > 0) horizontalSpacing else 0, column * verticalSpacing / spanCount,
                0, verticalSpacing - (column + 1) * verticalSpacing / spanCount)
        } else {
            // Each cell gives up (spanCount - 1) * spacing / spanCount in total. With 3 spans and
            // 30 px, the columns get (left, right) = (0, 20), (10, 10), (20, 0): every column is
            // 20 px narrower, and neighbouring insets add up to 30.
            outRect.set(column * horizontalSpacing / spanCount, if (row > 0) verticalSpacing else 0,
                horizontalSpacing - (column + 1) * horizontalSpacing / spanCount, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A fully transparent colour skips drawing altogether.
        if (Color.alpha(paint.color) == 0) return
        val manager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // bounds covers the child plus its margins and offsets; the four rects fill it above,
            // below, left and right of the child's box.
            manager.getDecoratedBoundsWithMargins(child, bounds)
            // Translation is added so the painted gaps follow items while they animate.
            val l = child.left.toFloat() + child.translationX
            val t = child.top.toFloat() + child.translationY
            val r = child.right.toFloat() + child.translationX
            val b = child.bottom.toFloat() + child.translationY
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), t, paint)
            c.drawRect(bounds.left.toFloat(), b, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), t, l, b, paint)
            c.drawRect(r, t, bounds.right.toFloat(), b, paint)
        }
    }
}
