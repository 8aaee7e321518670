/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry here serves: only the
 * members this app calls. An activity-level float: show() puts the layout into the activity's content
 * view at the given gravity and offset, where it can be dragged; hide() and dismiss() work by tag.
 * Kotlin, like the library, because callers pass named arguments.
 */
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern

class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = HashMap<String, FloatLayout>()

        @JvmStatic
        fun with(activity: Context): Builder = Builder(activity)

        /** Removes the float with this tag. */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            val float = floats.remove(tag ?: DEFAULT_TAG) ?: return
            (float.parent as? ViewGroup)?.removeView(float)
        }

        /** Hides the float with this tag; show() on its builder shows it again. */
        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
        }
    }

    class Builder(private val activity: Context) {
        private var layoutView: View? = null
        private var tag: String? = null
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private var sidePattern = SidePattern.DEFAULT

        fun setLayout(layoutView: View): Builder = apply { this.layoutView = layoutView }

        fun setTag(floatTag: String?): Builder = apply { tag = floatTag }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        /**
         * Stored but never read in this stub, so a float never snaps to an edge; this matches the
         * library's DEFAULT, the only value defined here.
         */
        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }

        /** Adds the float to the activity's content view, or shows it again if it is there. */
        fun show() {
            val key = tag ?: DEFAULT_TAG
            val content = (activity as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
            val view = layoutView ?: return
            val existing = floats[key]
            if (existing != null && existing.parent === content && view.parent === existing) {
                existing.visibility = View.VISIBLE
                existing.bringToFront()
                return
            }
            dismiss(key)
            (view.parent as? ViewGroup)?.removeView(view)
            val float = FloatLayout(activity, key)
            float.addView(view)
            float.translationX = offsetX.toFloat()
            float.translationY = offsetY.toFloat()
            content.addView(float, FrameLayout.LayoutParams(
                if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity))
            floats[key] = float
        }
    }

    /** Holds the float's layout and moves it by dragging, within its parent. */
    @SuppressLint("ViewConstructor")
    private class FloatLayout(context: Context, private val key: String) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX; downY = ev.rawY; lastX = downX; lastY = downY; dragging = false
                }
                MotionEvent.ACTION_MOVE -> if (!dragging && Math.hypot((ev.rawX - downX).toDouble(), (ev.rawY - downY).toDouble()) > touchSlop) {
                    dragging = true
                }
            }
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX; downY = ev.rawY; lastX = downX; lastY = downY
                }
                MotionEvent.ACTION_MOVE -> {
                    val parentView = parent as? View ?: return true
                    translationX = (translationX + ev.rawX - lastX).coerceIn(-left.toFloat(), (parentView.width - right).toFloat())
                    translationY = (translationY + ev.rawY - lastY).coerceIn(-top.toFloat(), (parentView.height - bottom).toFloat())
                    lastX = ev.rawX; lastY = ev.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
            }
            return true
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            if (floats[key] === this) floats.remove(key)
        }
    }
}
