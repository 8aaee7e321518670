package com.renbeno.core.extensions

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.graphics.Bitmap

/**
 * Builds the transformation list, then loads url into this view. A null or empty url loads
 * placeholder as the image itself, with errorPlaceholder and none of the transformations.
 * Either way the load is skipped when the context is a destroyed Activity, because Glide rejects
 * loads for one. frame(1) picks the frame at 1 microsecond when the url is a video. transform runs
 * on the finished request before into(), so it can override any option set here.
 */
inline fun ImageView.load(
    // URL
    url: String?,
    // placeholder drawable res ID
    placeholder: Int = 0,
    // error placeholder drawable res ID
    errorPlaceholder: Int = placeholder,
    // set TRUE to apply a center crop
    centerCrop: Boolean = true,
    // add rounded
    radius: Int = 0,
    // radius top left
    radiusTopLeft: Int = radius,
    // radius top right
    radiusTopRight: Int = radius,
    // radius bottom right
    radiusBottomRight: Int = radius,
    // radius bottom left
    radiusBottomLeft: Int = radius,
    // set TRUE for cropping circle
    circleCrop: Boolean = false,
    // set circle border size
    circleBorderSize: Int = 0,
    // set circle border color
    circleBorderColor: Int = 0,
    // set blur by power
    blur: Int = 0,
    // Transform
    transform: RequestBuilder<*>.() -> Unit = {}
) {

    // MultiTransformation applies these in list order: center crop, blur, corner rounding, then
    // circle. Blur and rounding therefore act on the already cropped bitmap.
    val transformations = arrayListOf<Transformation<Bitmap>>()

    // center crop
    if (centerCrop) transformations.add(
        CenterCrop()
    )

    // blur transform
    if (blur > 0) {
        // A blur of 0 or less adds no blur pass.
        transformations.add(BlurTransformation(blur))
    }

    // transformation radius
    if (radius > 0) {
        // A positive radius rounds all corners, and the per-corner values are ignored. Per-corner
        // values take effect only when radius is 0 or less. For example, radius = 0 and
        // radiusTopLeft = 16 rounds only the top-left corner by 16.
        transformations.add(
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
    } else {
        // Each rounded corner adds its own pass over the bitmap.
        if (radiusTopLeft > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusTopLeft,
                    0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT
                )
            )
        }
        if (radiusTopRight > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusTopRight,
                    0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
                )
            )
        }
        if (radiusBottomRight > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusBottomRight,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                )
            )
        }
        if (radiusBottomLeft > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusBottomLeft,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                )
            )
        }
    }

    // cropped circle
    if (circleCrop && circleBorderSize > 0) {
        // circleBorderSize and circleBorderColor are read only when circleCrop is true. Without a
        // positive border size, a plain CircleCrop is used.
        transformations.add(
            CropCircleWithBorderTransformation(
                circleBorderSize,
                circleBorderColor
            )
        )
    } else if (circleCrop) {
        transformations.add(
            CircleCrop()
        )
    }

    // check null and empty
    if (url == null || url.isEmpty()) {
        // if Activity is Destroyed, Not Loading Image
        if ((context as? Activity)?.isDestroyed == true) return

        // Image Loading
        Glide
            .with(context)
            .load(placeholder)
            .error(errorPlaceholder)
            .into(this)
    } else {
        // if Activity is Destroyed, Not Loading Image
        if ((context as? Activity)?.isDestroyed == true) return

        // Image Loading
        val request = Glide
            .with(context)
            .load(url)
            .placeholder(placeholder)
            .error(errorPlaceholder)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(transformations)
                ).frame(1)
            )
        // transform
        transform.invoke(request)
        // load
        request.into(this)
    }

}


/**
 * Same pipeline as the url overload, but for a resource ID and with no empty-input fallback. The
 * destroyed-Activity check and all transformations always apply.
 */
inline fun ImageView.load(
    // Drawable or Mipmap resource ID
    resource: Int,
    // placeholder drawable res ID
    placeholder: Int = 0,
    // error placeholder drawable res ID
    errorPlaceholder: Int = placeholder,
    // set TRUE to apply a center crop
    centerCrop: Boolean = true,
    // add rounded
    radius: Int = 0,
    // radius top left
    radiusTopLeft: Int = radius,
    // radius top right
    radiusTopRight: Int = radius,
    // radius bottom right
    radiusBottomRight: Int = radius,
    // radius bottom left
    radiusBottomLeft: Int = radius,
    // set TRUE for cropping circle
    circleCrop: Boolean = false,
    // set circle border size
    circleBorderSize: Int = 0,
    // set circle border color
    circleBorderColor: Int = 0,
    // set blur by power
    blur: Int = 0,
    // Transform
    transform: RequestBuilder<*>.() -> Unit = {}
) {

    val transformations = arrayListOf<Transformation<Bitmap>>()

    // center crop
    if (centerCrop) transformations.add(
        CenterCrop()
    )

    // blur transform
    if (blur > 0) {
        transformations.add(BlurTransformation(blur))
    }

    // transformation radius
    if (radius > 0) {
        transformations.add(
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
    } else {
        if (radiusTopLeft > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusTopLeft,
                    0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT
                )
            )
        }
        if (radiusTopRight > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusTopRight,
                    0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
                )
            )
        }
        if (radiusBottomRight > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusBottomRight,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                )
            )
        }
        if (radiusBottomLeft > 0) {
            transformations.add(
                RoundedCornersTransformation(
                    radiusBottomLeft,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                )
            )
        }
    }

    // cropped circle
    if (circleCrop && circleBorderSize > 0) {
        transformations.add(
            CropCircleWithBorderTransformation(
                circleBorderSize,
                circleBorderColor
            )
        )
    } else if (circleCrop) {
        transformations.add(
            CircleCrop()
        )
    }

    // if Activity is Destroyed, Not Loading Image
    if ((context as? Activity)?.isDestroyed == true) return

    // Image Loading
    val request = Glide
        .with(context)
        .load(resource)
        .placeholder(placeholder)
        .error(errorPlaceholder)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(transformations)
            ).frame(1)
        )
    // transform
    transform.invoke(request)
    // load
    request.into(this)
}

/** The url form under the names some screens use: isCircle crops a circle with a border of borderWidth in borderColor. */
fun ImageView.load(url: String?, placeholder: Int = 0, isCircle: Boolean, borderWidth: Int = 0, borderColor: Int = 0) =
    load(url, placeholder = placeholder, circleCrop = isCircle, circleBorderSize = borderWidth, circleBorderColor = borderColor)

/** The url form that first insets the image by padding on every side. */
fun ImageView.load(url: String?, placeholder: Int = 0, padding: Int) {
    setPadding(padding, padding, padding, padding)
    load(url, placeholder = placeholder)
}

/** The url form that names its circle crop `circle`. */
fun ImageView.load(url: String?, circle: Boolean) = load(url, circleCrop = circle)

/** The url form that names its corner radius `corners`. */
fun ImageView.load(url: String?, centerCrop: Boolean = true, corners: Int) = load(url, centerCrop = centerCrop, radius = corners)

/** The resource form that names its corner radius `corners`. */
fun ImageView.load(resource: Int, centerCrop: Boolean = true, corners: Int) = load(resource, centerCrop = centerCrop, radius = corners)

/** The url form that rounds the top corners by topRadius and the bottom ones by bottomRadius. */
fun ImageView.load(url: String?, placeholder: Int = 0, topRadius: Int, bottomRadius: Int) = load(url, placeholder = placeholder,
    radiusTopLeft = topRadius, radiusTopRight = topRadius, radiusBottomRight = bottomRadius, radiusBottomLeft = bottomRadius)

/** The url form under the names the search screens use: corners of roundingRadius, or a circle with a border. */
fun ImageView.load(url: String?, placeholderResId: Int, roundingRadius: Int = 0, isCircle: Boolean = false, borderWidth: Int = 0, borderColor: Int = 0) =
    load(url, placeholder = placeholderResId, radius = roundingRadius, circleCrop = isCircle, circleBorderSize = borderWidth, circleBorderColor = borderColor)

/** The url form that names its center crop `isCornerCenterCrop`. */
fun ImageView.load(url: String?, placeholder: Int = 0, isCornerCenterCrop: Boolean) = load(url, placeholder = placeholder, centerCrop = isCornerCenterCrop)

/** The url form that rounds only the top corners, each by its own radius. */
@JvmName("loadTopCorners")
fun ImageView.load(url: String?, topLeftRadius: Int, topRightRadius: Int, centerCrop: Boolean = true) =
    load(url, centerCrop = centerCrop, radiusTopLeft = topLeftRadius, radiusTopRight = topRightRadius)

/** The url form that loads the image at a fixed width x height (pixels). */
@JvmName("loadSized")
fun ImageView.load(url: String?, width: Int, height: Int, placeholder: Int = 0, centerCrop: Boolean = true) =
    load(url, placeholder = placeholder, centerCrop = centerCrop) { override(width, height) }
