/*
 * Loads gallery images from absolute file paths into ImageViews through Glide. Thumbnails are
 * center-cropped to the given size. Raw images load as bitmaps and, when a callback is supplied,
 * are set on the view by hand and reported as success or failure.
 */
package com.renbeno.wireless.patient.mvp.ui.listener

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.widget.ImageView
import com.bilibili.boxing.loader.IBoxingCallback
import com.bilibili.boxing.loader.IBoxingMediaLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * BoxingGlideLoader
 */
  class BoxingGlideLoader: IBoxingMediaLoader {

    override fun displayThumbnail(img: ImageView, absPath: String, width: Int, height: Int) {
        var absPath = absPath
        absPath = "file://$absPath"
        Glide.with(img.context).load(absPath)
            .centerCrop()
            .override(width, height)
            .into(img)
    }

    /**
     * Silences the lint warning for the unused result of the override call on the builder below.
     */
    @SuppressLint("CheckResult")
    override fun displayRaw(img: ImageView, absPath: String, width: Int, height: Int, callback: IBoxingCallback?) {
        var absPath = absPath
        absPath = "file://$absPath"
        val builder = Glide.with(img.context).asBitmap().load(absPath)
        // A zero or negative size, such as 0 by 0, skips the override and leaves sizing to the
        // target view.
        if (width > 0 && height > 0) {
            builder.override(width, height)
        }
        builder
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the failure as handled by the callback; with no
                    // callback, false lets Glide's default failure handling for the target run.
                    return if (callback != null) {
                        callback.onFail(e)
                        true
                    } else {
                        false
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    if (resource == null) {
                        return false
                    }
                    // With a callback, the bitmap is set here and true stops Glide from setting it
                    // on the target again; otherwise false lets into(img) display it.
                    if (callback != null) {
                        img.setImageBitmap(resource)
                        callback.onSuccess()
                        return true
                    }
                    return false
                }
            })
            .into(img)
    }
}
