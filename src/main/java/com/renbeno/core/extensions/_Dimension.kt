package com.renbeno.core.extensions

import android.content.res.Resources

// dp and sp convert to pixels with the screen's density; the getDp forms are the same values for
// callers that write n.getDp() or getDp(n).

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

val Float.sp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

@JvmName("dpOfInt")
fun Int.getDp(): Int = dp

@JvmName("dpOfFloat")
fun Float.getDp(): Float = dp

@JvmName("dpOfValue")
fun getDp(value: Int): Int = value.dp
