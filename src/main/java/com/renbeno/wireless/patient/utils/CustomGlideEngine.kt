/*
 * Each method builds one Glide request with the given context and loads it straight into the
 * ImageView. Thumbnails are decoded as still bitmaps at resize × resize, while full images keep
 * the caller's width and height and run at high priority.
 */
package com.renbeno.wireless.patient.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zhihu.matisse.engine.ImageEngine

/** Matisse's picture loading done with Glide: square centre-cropped thumbnails, fitted full images, animated GIFs. */
class CustomGlideEngine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri)
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }

    /**
     * GIF thumbnails go through the bitmap path, so they show a still frame instead of animating.
     */
    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        loadThumbnail(context, resize, placeholder, imageView, uri)
    }

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri)
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .fitCenter()
            .into(imageView)
    }

    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).asGif().load(uri)
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .into(imageView)
    }

    /**
     * True makes the picker use loadGifImage, the animated path, for GIF previews.
     */
    override fun supportAnimatedGif(): Boolean = true
}
