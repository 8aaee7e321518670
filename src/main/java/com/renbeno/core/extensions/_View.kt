package com.renbeno.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renbeno.R

import timber.log.Timber

fun View.periodClick(period: Long = 500, action: () -> Unit): View {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // The last click time is a tag, so the limit is per view. With no tag, the time defaults
        // to now minus period, so the first click passes.
        var previousClickTimeMillis = it.getTag(R.id.tag_of_time_millis)?.run {
            toString().toLong()
        } ?: currentTimeMillis.minus(period)

        if (currentTimeMillis - previousClickTimeMillis >= period) {
            action()
            // The timestamp is updated only when the action runs, so ignored taps don't extend the
            // wait.
            it.setTag(R.id.tag_of_time_millis, currentTimeMillis)
        } else {
            Timber.d("============CLICK TOO QUICKLY=============")
        }
    }
    return this
}

fun Array<View>.clicks(action: (View) -> Unit) {
    // The clicked view is passed to the action.
    forEach { view -> view.setOnClickListener { action.invoke(it) } }
}

/** Plain form: the views as arguments. */
@JvmName("clicksOf")
fun clicks(vararg views: View, action: (View) -> Unit) = arrayOf(*views).clicks(action)

fun ViewGroup.inflate(resource: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/**
 * 布局完成后调用一次
 * 可用于动态获取imageView, webView等view的宽高
 */
fun View.doOnGlobalLayout(action: (view: View?) -> Unit): OneShotGlobalLayoutListener {
    return OneShotGlobalLayoutListener.add(this, Runnable { action(this@doOnGlobalLayout) })
}

/** Hides the view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when visible is true, else hides it without keeping its space. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
