/*
 * Uses six spans so the grid can hold both halves and thirds. For each image count, the span
 * lookup gives a position a full row (6), a half (3) or a third (2). For example, with 5 images,
 * positions 0 and 1 take 3 spans each and positions 2 to 4 take 2 each, filling two rows.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MomentImagesLayoutManager(context: Context, imageCount: Int) : GridLayoutManager(context, 6) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (imageCount) {
                    1 -> 6
                    2 -> 6
                    // With three images, one full row is followed by two halves. With four, one
                    // full row is followed by three thirds.
                    3 -> if (position == 0) 6 else 3
                    4 -> if (position == 0) 6 else 2
                    5 -> when (position) {
                        0, 1 -> 3
                        else -> 2
                    }
                    else -> 6
                }
            }
        }
    }
}
