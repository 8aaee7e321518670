/*
 * A RecyclerView that ignores every touch: dispatchTouchEvent returns false without passing the
 * event on, so neither the list nor its children handle it.
 */
package com.renbeno.core.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
