package com.renbeno.wireless.patient.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import java.util.concurrent.ExecutionException

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** 图片加载器 */
object ImageLoaderUtil {

    /**
     * Null or empty url returns without touching imgView, so any image already shown stays; the
     * other loaders have no such guard.
     */
    fun loadCircleImg(context: Context, imgView: ImageView, url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        Glide.with(context)
            .load(
                if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                    url
                } else {
                    "http://attachment.images.example/$url"
                }
            )
            .circleCrop()
            .into(imgView)
    }

    /** 加载一个图片。
    * @param context Context
    * @param imgView ImageView
    * @param url String
    */
    fun loadImg(context: Context, imgView: ImageView, url: String) {
        Glide.with(context)
            .load(if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                url
            } else {
                "http://attachment.images.example/$url"
            })
            .optionalCenterCrop() // 如果图片小于 ImageView 尺寸，则会被拉伸放大（图片一定铺满 ImageView 中心没有白边，铺不满会被自动拉伸）
            .into(imgView)
    }

    /** 同步加载图片为 Bitmap，会阻塞当前线程 */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadImgAsBitmap(context: Context, url: String): Bitmap =
        Glide.with(context)
            .asBitmap()
            .load(if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                // Blocks until Glide finishes, so call this from a background thread; a failed
                // load surfaces as ExecutionException.
                url
            } else {
                "http://attachment.images.example/$url"
            })
            .submit()
            .get()

    /**
     * 加载一个图片
     * @param context Context
     * @param imgView ImageView
     * @param url String
     * @param blur Int
     * @param radius Int
     * @param placeholder Int
     */
    fun loadBlurImgWithRound(
        context: Context, imgView: ImageView, url: String,
        blur: Int, radius: Int, placeholder: Int, errorPlaceholder: Int = placeholder
    ) {
        // Transformations run in the listed order, so blur works on the decoded bitmap, CenterCrop
        // fits it to the view, and corner rounding comes last. Margin is 0 and all four corners are
        // rounded.
        val multiTransformation = MultiTransformation(
            BlurTransformation(blur),
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
        Glide.with(context)
            .load(
                if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                    url
                } else {
                    "http://attachment.images.example/$url"
                }
            )
            .placeholder(placeholder)
            .error(errorPlaceholder)
            .apply(RequestOptions.bitmapTransform(multiTransformation))
            .into(imgView)
    }

    /**
     * 加载一个圆角图片
     * @param context Context
     * @param imgView ImageView
     * @param url String
     * @param radius Int
     */
    fun loadRoundImg(
        context: Context, imgView: ImageView, url: String,
        placeholder: Int, errorPlaceholder: Int = placeholder,
        radius: Int = 25
    ) {
        // Rounding happens after CenterCrop, as in loadBlurImgWithRound. Radius defaults to 25.
        val options = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0)
        )

        Glide.with(context)
            .load(
                if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                    url
                } else {
                    "http://attachment.images.example/$url"
                }
            )
            .placeholder(placeholder)
            .error(errorPlaceholder)
            .apply(RequestOptions.bitmapTransform(options))
            .into(imgView)

    }

    /**
     * This overload has no placeholder, error image or CenterCrop, so the bitmap keeps its own
     * aspect.
     */
    fun loadRoundImg(context: Context, imgView: ImageView, url: String, radius: Int) {
        val options = RoundedCornersTransformation(radius, 0)
        Glide.with(context)
            .load(if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                url
            } else {
                "http://attachment.images.example/$url"
            })
            .apply(RequestOptions.bitmapTransform(options))
            .into(imgView)
    }

    /**
     * 加载图片通用类，满足各种组合调用接口
     * @param context Context
     * @param imgView ImageView
     * @param url String
     * @param placeholder Int
     * @param errorPlaceholder Int
     * @param radius Int
     * @param blur Int
     */
    fun loadImgWithPlaceholder(
        context: Context,
        imgView: ImageView,
        url: String,
        placeholder : Int = 0,
        errorPlaceholder: Int = placeholder,
        radius: Int = 0,
        blur: Int = 0
    ) {
        // Blur and radius count only when > 0, and both together are checked first. The else
        // branch resolves to the five-parameter overload, which needs no default values, so it
        // does not recurse.
        when {
            radius > 0 && blur > 0 -> {
                // 圆角+模糊
                loadBlurImgWithRound(context, imgView, url, blur, radius, placeholder, errorPlaceholder)
            }
            blur > 0 -> {
                // 模糊+图片
                loadBlurImgWithPlaceholder(context, imgView, url, placeholder, errorPlaceholder, blur)
            }
            radius > 0 -> {
                // 圆角+图片
                loadRoundImg(context, imgView, url, placeholder, errorPlaceholder, radius)
            }
            else -> {
                // 普通图片
                loadImgWithPlaceholder(context, imgView, url, placeholder, errorPlaceholder)
            }
        }
    }

    /**
     * 加载一个带占位符的图片
     * @param context Context
     * @param imgView ImageView
     * @param url String
     * @param placeholder Int
     * @param errorPlaceholder Int
     */
    fun loadImgWithPlaceholder(context: Context, imgView: ImageView, url: String,
                               placeholder: Int,
                               errorPlaceholder: Int = placeholder) {
        // Uses plain centerCrop, so small images are scaled up to fill the view.
        Glide.with(context)
            .load(if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                url
            } else {
                "http://attachment.images.example/$url"
            })
            .placeholder(placeholder)
            .error(errorPlaceholder)
            .centerCrop()
            .into(imgView)
    }

    /**
     * 加载一个模糊的带占位符图片
     * @param context Context
     * @param imgView ImageView
     * @param url String
     * @param placeholder Int
     * @param errorPlaceholder Int
     * @param blur Int
     */
    fun loadBlurImgWithPlaceholder(context: Context,
                                   imgView: ImageView,
                                   url: String,
                                   placeholder: Int,
                                   errorPlaceholder: Int = placeholder,
                                   blur: Int = 25
    ) {
        // Blur (default 25) runs before CenterCrop, with the same prefix rule as loadImg.
        Glide.with(context)
            .load(if (url.startsWith("http") || url.startsWith("file:") || url.startsWith("/storage")) {
                url
            } else {
                "http://attachment.images.example/$url"
            })
            .placeholder(placeholder)
            .error(errorPlaceholder)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(BlurTransformation(blur), CenterCrop())
                )
            )
            .into(imgView)
    }

    /**
     * Only an "http" prefix passes through, so "file:" or "/storage" paths get the host prepended.
     * Note that url comes before imgView here. frameOf(1L) takes the frame at 1 microsecond.
     */
    fun loadVideoThumb(context: Context, url: String, imgView: ImageView) {
        Glide.with(context)
            .load(if (url.startsWith("http")) {
                url
            } else {
                "http://attachment.images.example/$url"
            })
            .apply(RequestOptions.frameOf(1L).centerCrop())
            .into(imgView)
    }
}
