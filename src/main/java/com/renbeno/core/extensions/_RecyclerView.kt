/*
 * Scrolls a RecyclerView smoothly along its LinearLayoutManager's orientation, by a distance taken
 * from the edges of two of its attached children. Other layout managers are left unscrolled.
 */
package com.renbeno.core.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 滚到屏幕正中心 */
fun RecyclerView.smoothScrollToPositionCenter(position: Int) {
    // 子项【居中对齐】显示（仅支持LinearLayoutManager）
    val layoutManager = layoutManager
    if (layoutManager is LinearLayoutManager) {
        // Subtracting firstVisiblePosition turns an adapter position into an index among attached
        // children, so position must be on screen; e.g. first 3, last 8, position 5 reads children
        // 2 and 3.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            smoothScrollBy(
                (getChildAt(position - firstVisiblePosition).left -
                        getChildAt(lastVisiblePosition - position).left) / 2, 0
            )
        } else {
            smoothScrollBy(
                0,
                (getChildAt(position - firstVisiblePosition).top -
                        getChildAt(lastVisiblePosition - position).top) / 2
            )
        }
    }
}
