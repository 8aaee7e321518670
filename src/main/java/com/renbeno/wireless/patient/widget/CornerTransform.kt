/*
 * transform centre-crops into a pooled bitmap, then draws it through a clamped BitmapShader as a
 * rounded rectangle onto a second pooled ARGB_8888 bitmap, leaving the area outside the corners
 * transparent. equals, hashCode and updateDiskCacheKey depend only on radiusPx, so Glide's caches
 * treat instances with the same pixel radius as the same transformation.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation: centre-crops the picture to the target size and rounds its corners by radius dp. */
class CornerTransform(context: Context, radius: Float) : BitmapTransformation() {

    /**
     * Converted once, at construction, so the same dp radius gives different keys on screens of
     * different density.
     */
    private val radiusPx: Float = radius * context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        // The result is marked as having transparency, which the cut-off corners need.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radiusPx, radiusPx, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must change with radiusPx; otherwise a cached result with another radius would
        // be reused.
        messageDigest.update("$ID$radiusPx".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CornerTransform && other.radiusPx == radiusPx

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusPx.hashCode()

    private companion object {
        const val ID = "com.renbeno.wireless.patient.widget.CornerTransform"
    }
}
