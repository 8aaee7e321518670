/*
 * Builds an explicit intent for uCrop's crop screen from Boxing's crop options, starts it from the
 * fragment for a result, and later reads the cropped picture's URI back from the result intent.
 * Both methods use only the extra keys in the companion object. The destination placed in the
 * request under the output key is read back under that same key when the crop finishes.
 */
package com.renbeno.wireless.patient.mvp.ui.listener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bilibili.boxing.loader.IBoxingCrop
import com.bilibili.boxing.model.config.BoxingCropOption
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * Boxing's crop step done by uCrop's crop screen, through uCrop's intent extras. When no uCrop screen
 * is declared in the manifest, it starts nothing and Boxing crops the picture itself.
 */
class BoxingUcrop : IBoxingCrop {

    override fun onStartCrop(context: Context, fragment: Fragment, cropConfig: BoxingCropOption, path: String, requestCode: Int) {
        // Absolute file paths (starting with "/") become file URIs; anything else, such as a
        // content URI, is parsed as it stands.
        val source = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        val intent = Intent(context, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, cropConfig.destination)
            .putExtra(EXTRA_COMPRESSION_FORMAT, UCropActivity.DEFAULT_COMPRESS_FORMAT.name)
            .putExtra(EXTRA_COMPRESSION_QUALITY, 90)
        // The ratio is set only when both sides are positive. For example, 0 on either side leaves
        // the crop ratio free.
        if (cropConfig.aspectRatioX > 0 && cropConfig.aspectRatioY > 0) {
            intent.putExtra(EXTRA_ASPECT_RATIO_X, cropConfig.aspectRatioX)
                .putExtra(EXTRA_ASPECT_RATIO_Y, cropConfig.aspectRatioY)
        }
        // Likewise, the size cap is sent only when both the width and the height are positive.
        if (cropConfig.maxWidth > 0 && cropConfig.maxHeight > 0) {
            intent.putExtra(EXTRA_MAX_SIZE_X, cropConfig.maxWidth)
                .putExtra(EXTRA_MAX_SIZE_Y, cropConfig.maxHeight)
        }
        // resolveActivity gives null when no installed activity matches the intent, so nothing is
        // started and no result will arrive for requestCode.
        if (context.packageManager.resolveActivity(intent, 0) == null) return
        fragment.startActivityForResult(intent, requestCode)
    }

    override fun onCropFinish(resultCode: Int, data: Intent?): Uri? {
        // A cancelled crop or a missing result intent gives null.
        if (resultCode != Activity.RESULT_OK || data == null) return null
        return data.getParcelableExtra(EXTRA_OUTPUT_URI)
    }

    /**
     * These key strings must match the extra names uCrop reads and writes, so all of them are
     * built from one prefix.
     */
    private companion object {
        const val PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$PREFIX.MaxSizeY"
        const val EXTRA_COMPRESSION_FORMAT = "$PREFIX.CompressionFormatName"
        const val EXTRA_COMPRESSION_QUALITY = "$PREFIX.CompressionQuality"
    }
}
