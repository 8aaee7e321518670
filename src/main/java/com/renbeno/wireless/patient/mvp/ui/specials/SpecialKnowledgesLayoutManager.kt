/*
 * Lays out RecyclerView items as a wrapping flow: each item goes to the right of the previous one,
 * and an item that would pass the usable width starts a new row below the tallest item of the
 * current row. Every full layout scraps all children, resets the index range to the whole adapter
 * and walks it from item 0. Within each block of 17 positions, some items are shifted up or down
 * by their own height, and some leave the horizontal cursor where it is, so the next item overlaps
 * them in x.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class SpecialKnowledgesLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * 记录Item的纵向偏移量，即为实现view的顶部坐标
     */
    private var verticallyOffset = 0

    /**
     * 第一个显示的item在adapter中的索引
     */
    private var firstVisibleItemPosition = 0

    /**
     * 最后一个显示的item在adapter中的索引
     */
    private var lastVisibleItemPosition = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items there is nothing to place, so any views still attached are recycled.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // A pre-layout pass with no children has no old positions to record, so it is skipped.
        if (childCount == 0 && state.isPreLayout) {
            return
        }

        // Scrapping instead of removing lets getViewForPosition in onLayout hand back the same
        // views cheaply.
        detachAndScrapAttachedViews(recycler)

        verticallyOffset = 0
        firstVisibleItemPosition = 0
        // The range starts as the whole adapter; onLayout lowers lastVisibleItemPosition when a
        // row would start below the bottom padding.
        lastVisibleItemPosition = itemCount - 1

        onLayout(recycler, state)
    }

    private fun onLayout(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        var offsetX = paddingLeft
        var offsetY = paddingTop
        var lineMaxHeight = 0

        // The range is evaluated once, so changing lastVisibleItemPosition inside the loop does
        // not shorten this pass.
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val view: View = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // Sizes include decorations and margins, which is the same box that
            // layoutDecoratedWithMargins fills.
            val width: Int = getDecoratedMeasurementHorizontal(view)
            val height: Int = getDecoratedMeasurementVertical(view)
            //如果所需的宽度超出可用空间，则换行
            if (offsetX + width <= getHorizontalSpace()) {
                lineMaxHeight = Math.max(lineMaxHeight, height) //修改行最大高度
                offsetX += layoutChildView(view, offsetX, offsetY, width, height, i)
            } else {
                offsetX = paddingLeft
                //根据行最大高度变换新行切换
                offsetY += lineMaxHeight
                lineMaxHeight = 0
                // A row that would start past the bottom padding edge is not drawn: the item is
                // recycled and its index is stored as the last visible one.
                if (offsetY > this.height - paddingBottom) {
                    removeAndRecycleView(view, recycler)
                    lastVisibleItemPosition = i
                } else {
                    offsetX += layoutChildView(view, offsetX, offsetY, width, height, i)
                    lineMaxHeight = Math.max(lineMaxHeight, height) //修改行最大高度
                }
            }
        }
    }

    private fun layoutChildView(childView: View, offsetX: Int, offsetY: Int, width: Int, height: Int, position: Int): Int {
        val left: Int = offsetX
        val top: Int = offsetY
        val right: Int = offsetX + width
        val bottom: Int = offsetY + height
        val widthOffset: Int
        val rect: Rect
        // Positions are matched by their remainder mod 17, and each remainder reaches at most one
        // branch, so the order of the branches does not matter. For example, position 19 satisfies
        // (19 - 2) % 17 == 0 and is raised.
        if (position == 0 || position % 17 == 0) {
            rect = Rect(left, top, right, bottom)
            widthOffset = width
        } else if (position == 1 || (position - 1) % 17 == 0) {
            rect = Rect(left, top, right, bottom)
            widthOffset = width
        } else if (position == 2 || (position - 2) % 17 == 0) {
            // The item is drawn one height above the row, so top 100 and height 40 give 60..100.
            // Returning 0 makes the next item start at the same x.
            rect = Rect(left, top - height, right, top)
            widthOffset = 0
        } else if (position == 9 || (position - 9) % 17 == 0) {
            rect = Rect(left, top, right, bottom)
            widthOffset = width
        } else if (position == 10 || (position - 10) % 17 == 0) {
            rect = Rect(left, top, right, bottom)
            // Returning 0 makes the next position start at this x, and that item is shifted down
            // one height so it sits below this one.
            widthOffset = 0
        } else if (position == 11 || (position - 11) % 17 == 0) {
            rect = Rect(left, top + height, right, bottom + height)
            widthOffset = width
        } else {
            rect = Rect(left, top, right, bottom)
            widthOffset = width
        }

        /**
         * 将当前的Item View进行布局
         */
        Timber.d("position: $position, $rect")
        layoutDecoratedWithMargins(childView, rect.left, rect.top, rect.right, rect.bottom)
        // onLayout adds this value to its cursor. It is either the decorated width or 0.
        return widthOffset
    }

    private fun getDecoratedMeasurementHorizontal(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin
                + params.rightMargin
    }

    private fun getDecoratedMeasurementVertical(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + params.topMargin
                + params.bottomMargin
    }

    private fun getVerticalSpace(): Int {
        //计算RecyclerView的可用高度，除去上下Padding值
        return height - paddingTop - paddingBottom
    }

    private fun getHorizontalSpace(): Int {
        //计算RecyclerView的可用宽度，除去左右Padding值
        return width - paddingLeft - paddingRight
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun isAutoMeasureEnabled(): Boolean {
        // Auto-measure lets RecyclerView size itself through this layout when its dimensions are
        // wrap_content.
        return true
    }
}
