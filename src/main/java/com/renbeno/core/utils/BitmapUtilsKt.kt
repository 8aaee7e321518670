/*
 * Kotlin extensions that forward to BitmapUtils, plus a blocking Glide loader that returns a
 * center-cropped bitmap at the requested size, or null.
 */
@file:JvmName("BitmapUtilsKt")

package com.renbeno.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide

fun Bitmap.compress(maxSize: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) = BitmapUtils.compress(this, maxSize, format)

fun Bitmap.insert(context: Context, title: String?, description: String?, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) = BitmapUtils.insertImage(context.contentResolver, this, title, description, format)

fun loadBitmap(context: Context, url: String?, width: Int, height: Int): Bitmap? {
    var src: Bitmap? = null
    // A null or empty url skips Glide and returns null; any load error is swallowed and also
    // yields null.
    if (url.isNullOrEmpty().not()) {
        try {
            // frame(1) selects the frame at 1 microsecond when the url is a video, and get()
            // blocks until loading ends.
            Glide.with(context)
                .asBitmap()
                .load(url)
                .frame(1)
                .centerCrop()
                .submit(width, height)
                .apply {
                    src = this.get()
                }
        } catch (e: Exception) {
        }
    }
    return src
}

/** Receiver form of [loadBitmap]; blocks, so call it off the main thread. */
@JvmName("loadBitmapFrom")
fun Context.loadBitmap(url: String?, width: Int, height: Int): Bitmap? = loadBitmap(this, url, width, height)
