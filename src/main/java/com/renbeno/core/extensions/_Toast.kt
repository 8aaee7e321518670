package com.renbeno.core.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows a toast; a null context or an empty message shows nothing. Safe to call off the main thread. */
fun Context?.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    val context = this?.applicationContext ?: return
    if (message.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(context, message, duration).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, duration).show() }
    }
}

fun Context?.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    this?.toast(getString(resId), duration)
}

fun Fragment.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

fun Fragment.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = context.toast(resId, duration)

fun View.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

/** Plain-call form, toast(context, message). */
@JvmName("toastWith")
fun toast(context: Context?, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)
