/*
 * Shrinks bitmaps to a byte budget and writes images to shared storage. compress encodes at full
 * quality and, only when the result is over budget, decodes a smaller copy using a sample size
 * from computeSize, then lowers the quality step by step. save writes raw bytes to a timestamped
 * file in the public Pictures directory. insertImage adds a MediaStore image row, streams the
 * bitmap into it and passes the system thumbnail to storeThumbnail, and both MediaStore methods
 * delete their row if a later step throws.
 */
package com.renbeno.core.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

object BitmapUtils {

    /**
     * Recycles the passed bitmap after the first encode, so callers must not use it afterwards;
     * the returned bytes can still exceed maxSize once quality reaches 0.
     */
    fun compress(bitmap: Bitmap, maxSize: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(format, 100, baos)
        bitmap.recycle()
        val bytes = baos.toByteArray()
        Timber.d("original thumb bytes size: ${bytes.size}")
        // 小于 maxSize 直接返回
        if (bytes.size <= maxSize) {
            return bytes
        }
        // 计算压缩比
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, which gives
        // computeSize the full-size dimensions.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        options.inSampleSize = computeSize(options.outWidth, options.outHeight)
        // Must be reset so the second decode returns real pixels, sampled down by inSampleSize.
        options.inJustDecodeBounds = false
        // 压缩
        val resizedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // 根据 quality 来压缩, 默认 quality = 90
        var quality = 90
        baos.reset()
        resizedBitmap.compress(format, quality, baos)
        Timber.d("compressed thumb bytes size: ${baos.size()}, quality: 90")
        // 如果还是大于 maxSize，就降低 quality
        while (baos.size() > maxSize && quality > 0) {
            baos.reset()
            // Steps of 10 from 90 allow at most nine retries, and the loop stops at quality 0 even
            // if the output is still larger than maxSize.
            quality -= 10
            resizedBitmap.compress(format, quality, baos)
            Timber.d("compressed thumb bytes size: ${baos.size()}, quality: $quality")
        }
        resizedBitmap.recycle()
        val result = baos.toByteArray()
        baos.close()
        return result
    }

    /**
     * 根据图片边长和宽高比计算解码时的 inSampleSize
     */
    fun computeSize(srcWidth: Int, srcHeight: Int): Int {
        // Odd sides are rounded up to even, then the short-to-long ratio picks a rule: ratios
        // above 0.5625 use fixed bands of the long side, ratios down to 0.5 divide the long side
        // by 1280, and narrower images divide it by 1280/scale and round up.
        var width = srcWidth
        var height = srcHeight
        width = if (width % 2 == 1) {
            width + 1
        } else {
            width
        }
        height = if (height % 2 == 1) {
            height + 1
        } else {
            height
        }
        val longSide = Math.max(width, height)
        val shortSide = Math.min(width, height)
        val scale = shortSide.toFloat() / longSide
        // e.g. 3000x2000 gives scale 0.667 and longSide 3000, so the sample size is 2.
        if (scale <= 1 && scale > 0.5625) {
            return if (longSide < 1664) {
                1
            } else if (longSide < 4990) {
                2
            } else if (longSide in 4991..10239) {
                4
            } else {
                longSide / 1280
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // e.g. 1920x1080 gives scale exactly 0.5625, which lands here: 1920/1280 = 1; the zero
            // check keeps long sides under 1280 at 1.
            return if (longSide / 1280 == 0) 1 else longSide / 1280
        } else {
            // e.g. 4000x1000 gives scale 0.25, so 4000/5120 ≈ 0.78, rounded up to 1.
            return Math.ceil(longSide / (1280.0 / scale)).toInt()
        }
    }

    @Throws(IOException::class)
    fun save(src: ByteArray): Boolean {
        // The name is always the current millisecond time with a .jpg extension, whatever the
        // bytes encode; an IOException from createNewFile reaches the caller, while a failed write
        // returns false.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(path, "${System.currentTimeMillis()}" + ".jpg")
        if (!file.exists()) file.createNewFile()
        val saved = try {
            val fos = FileOutputStream(file)
            fos.write(src)
            fos.flush()
            fos.close()
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
        if (saved) {
            Timber.d("save success bitmap to $file")
        }
        return saved
    }

    fun insertImage(
        cr: ContentResolver,
        source: Bitmap?,
        title: String?,
        description: String?,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): Uri? {
        // Returns null for a null source or when the insert gives no URI; formats other than PNG,
        // JPEG and WEBP throw before any row is created.
        var url: Uri? = null
        if (source != null) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, title)
            values.put(MediaStore.Images.Media.DESCRIPTION, description)
            values.put(MediaStore.Images.Media.MIME_TYPE, when (format) {
                Bitmap.CompressFormat.PNG -> "image/png"
                Bitmap.CompressFormat.JPEG -> "image/jpeg"
                Bitmap.CompressFormat.WEBP -> "image/webp"
                else -> throw NoWhenBranchMatchedException()
            })
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (url != null) {
                try {
                    val imageOut = cr.openOutputStream(url)
                    imageOut?.use {
                        source.compress(format, 100, it)
                    }
                    // The row id parsed from the URI links the thumbnail row to this image.
                    val id = ContentUris.parseId(url)
                    // 获取 thumbnail 并保存至 MediaStore
                    val thumb = MediaStore.Images.Thumbnails.getThumbnail(
                        cr, id,
                        MediaStore.Images.Thumbnails.MINI_KIND, null
                    )
                    if (thumb != null) {
                        // Makes a 50x50 micro thumbnail from the system mini thumbnail.
                        storeThumbnail(cr, thumb, id, 50f, 50f, MediaStore.Images.Thumbnails.MICRO_KIND)
                    }
                    // 返回图片 uri
                    return url
                } catch (e: Exception) {
                    // Any failure after the insert removes the row and yields null.
                    cr.delete(url, null, null)
                    url = null
                }
            }
        }
        return url
    }

    /**
     * Scales each axis separately to about width by height, ignoring aspect ratio; e.g. a 512x384
     * source scales by about 0.098 and 0.130 to reach 50x50.
     */
    fun storeThumbnail(cr: ContentResolver, source: Bitmap, id: Long, width: Float, height: Float, kind: Int): Bitmap? {
        // Create the matrix to scale it
        val matrix = Matrix()
        val scaleX = width / source.width
        val scaleY = height / source.height
        matrix.setScale(scaleX, scaleY)
        val thumb = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val values = ContentValues(4)
        values.put(MediaStore.Images.Thumbnails.KIND, kind)
        values.put(MediaStore.Images.Thumbnails.IMAGE_ID, id.toInt())
        values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.height)
        values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.width)
        // Returns null without writing when the thumbnail row cannot be inserted.
        val url = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            val thumbOut = cr.openOutputStream(url) ?: return null
            thumbOut.use {
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            return thumb
        } catch (e: Exception) {
            // A failed write deletes the thumbnail row.
            cr.delete(url, null, null)
            return null
        }
    }
}
