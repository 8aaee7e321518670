/*
 * Draws white separator lines over the image grid so the cells look split apart. Positions come
 * from the parent's width and height, not from child bounds. A horizontal line sits at three
 * quarters of the width, and vertical lines split the area below it into halves or thirds,
 * depending on the item count the state reports.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

class MomentImagesItemDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val width = parent.width.toFloat()
        val height = parent.height.toFloat()
        // For example, a 400-wide parent puts the horizontal line at y = 300.
        val line = 3F / 4F * width
        // Each group of four floats is one segment (x0, y0, x1, y1) for drawLines. With 5 items,
        // the first segment also splits the top area at width / 2.
        val points = when (state.itemCount) {
            1 -> floatArrayOf()
            2 -> floatArrayOf(
                0F, line, width, line
            )
            3 -> floatArrayOf(
                0F, line, width, line,
                width / 2, line, width / 2, height
            )
            4 -> floatArrayOf(
                0F, line, width, line,
                width / 3, line, width / 3, height,
                width / 3 * 2, line, width / 3 * 2, height
            )
            5 -> floatArrayOf(
                width / 2, 0F, width / 2, line,
                0F, line, width, line,
                width / 3, line, width / 3, height,
                width / 3 * 2, line, width / 3 * 2, height
            )
            else -> floatArrayOf()
        }
        // An empty array draws nothing, which covers one item and any count above five.
        c.drawLines(points, paint)
    }

    /**
     * Created once and reused on every draw, with a 12-pixel stroke.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 12F
    }
}
