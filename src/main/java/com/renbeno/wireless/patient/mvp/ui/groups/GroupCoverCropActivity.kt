/*
 * Lets the user pick or capture one image after asking for camera and storage permissions, then
 * crops it twice with uCrop's GestureCropImageView: first at a 0.5 aspect ratio, then as a square,
 * each into its own temp file in cacheDir. pictureWallList records progress (original, first crop,
 * square crop), and after the square crop the whole list goes to QiniuViewModel.upload. The upload
 * LiveData drives the loading view and, on success, returns the "data" value with RESULT_OK and
 * finishes. A cancelled pick, a failed image load or a failed crop also finishes the activity.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.webkit.MimeTypeMap
import androidx.lifecycle.observe
import com.blankj.utilcode.util.UriUtils
import com.jaeger.library.StatusBarUtil
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_group_cover_crop.*
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import java.io.File

/**
 * 社群详情页-封面裁剪
 */

class GroupCoverCropActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_group_cover_crop
    }

    override fun useLightMode(): Boolean {
        return false
    }

    private val viewModel by viewModels<QiniuViewModel>()

    /**
     * pictureWall is the picked original and is loaded for both crops; the other two Uris are temp
     * files that receive the 0.5 ratio crop and the square crop. All three are assigned in
     * onActivityResult.
     */
    private lateinit var pictureWall: Uri
    private lateinit var pictureWallThumbnail: Uri
    private lateinit var pictureWallSquare: Uri

    /**
     * These defaults stay in effect unless processOptions finds the matching uCrop extras in the
     * intent.
     */
    private var mCompressFormat = UCropActivity.DEFAULT_COMPRESS_FORMAT
    private var mCompressQuality = 90
    private var mAllowedGestures = intArrayOf(1, 2, 3)

    /**
     * Order is original, 0.5 ratio crop, square crop, and onBitmapCropped reads the size as the
     * current step.
     */
    private val pictureWallList = mutableListOf<File>()

    private lateinit var mGestureCropImageView: GestureCropImageView
    private lateinit var mOverlayView: OverlayView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTranslucent(this)
        toolbar.setNavigationOnClickListener { finish() }

        // The picker result only arrives later, in onActivityResult, which relies on
        // mGestureCropImageView being assigned just below.
        selectPictures()

        mGestureCropImageView = ucrop.cropImageView
        mOverlayView = ucrop.overlayView
        mGestureCropImageView.setTransformImageListener(mImageListener)

        buttonNext.setOnClickListener { cropAndSaveImage() }

        // loading toggles the progress view for every emission; only a Success with non-null data
        // returns a result, and any failure just shows its message and keeps the activity open.
        viewModel.upload.observe(this) {
            val result = it.loading { show -> loading.toggle(show) }
            if (result is Result.Success) {
                result.data?.let { (_, data) ->
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
                    finish()
                }
            }
            result.failed {
                toast(it.message)
            }
        }
    }

    /**
     * Options are re-read from the intent before each load, so both crops use the same settings;
     * the view writes its next crop to outputUri, and any exception while setting the image ends
     * the activity.
     */
    private fun setImageData(inputUri: Uri, outputUri: Uri) {
        processOptions(intent)
        try {
            mGestureCropImageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * When the intent carries none of these extras, as with start(), every fallback value below
     * applies.
     */
    private fun processOptions(intent: Intent) {
        // Bitmap compression options
        val compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName")
        val compressFormat: Bitmap.CompressFormat? = when {
            // A null or empty name leaves compressFormat null, so the elvis below picks
            // DEFAULT_COMPRESS_FORMAT; a non-empty name must match a Bitmap.CompressFormat
            // constant.
            TextUtils.isEmpty(compressionFormatName) -> null
            else -> Bitmap.CompressFormat.valueOf(compressionFormatName)
        }
        mCompressFormat = compressFormat ?: UCropActivity.DEFAULT_COMPRESS_FORMAT
        mCompressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90)

        // Gesture options
        val allowedGestures = intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures")
        if (allowedGestures != null) {
            mAllowedGestures = allowedGestures
        }

        // Crop image view options
        mGestureCropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0))
        mGestureCropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10f))
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration",
                500).toLong())

        // Overlay view options
        mOverlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false))
        mOverlayView.setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", resources.getColor(R.color.ucrop_color_default_dimmed)))
        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false))
        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true))
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", resources.getColor(R.color.ucrop_color_default_crop_frame)))
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)))
        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true))
        mOverlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2))
        mOverlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2))
        mOverlayView.setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", resources.getColor(R.color.ucrop_color_default_crop_grid)))
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth",
                resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)))

        // Result bitmap max size options
        val maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0)
        val maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0)

        // The result size limit is only set when both extras are positive; otherwise the view
        // keeps its own limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX)
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first path is used, since the picker allows one selection.
                val result = Matisse.obtainPathResult(data)[0]!!
                val filename = result.substringAfterLast("/")
                val extension = MimeTypeMap.getFileExtensionFromUrl(result)
                val tempToImage = File(result)
                pictureWall = Uri.fromFile(tempToImage)
                // For a path ending in /a.jpg, filename is "a.jpg" and extension "jpg", giving a
                // cache file such as a.jpg-Thumbnail<random digits>.jpg.
                pictureWallThumbnail = Uri.fromFile(File.createTempFile("${filename}-Thumbnail", ".${extension}", cacheDir))
                pictureWallSquare = Uri.fromFile(File.createTempFile("${filename}-Square", ".${extension}", cacheDir))
                pictureWallList.add(tempToImage)
                // uCrop's ratio is width over height, so 0.5 asks for a frame half as wide as it
                // is tall.
                mGestureCropImageView.setTargetAspectRatio(0.5f)
                setImageData(pictureWall, pictureWallThumbnail)
            } else {
                finish()
            }
        }
        // super still runs for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The picker opens only when the permission callback reports success; otherwise the activity
     * stays open with no image loaded.
     */
    private fun selectPictures() {
        requestAppPermissions(RxErrorHandler.builder().with(this)
                .responseErrorListener(ResponseErrorListener.EMPTY).build(),
                true,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) { isResult ->
            if (isResult) {
                // One image at most, with in-app camera capture saved through the FileProvider
                // authority built from the package name.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "${packageName}.file.provider", null))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1f)
                        .imageEngine(CustomGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE)
            }
        }
    }

    /**
     * The crop is written to the output Uri given in the latest setImageData call, so the step
     * reached decides which temp file is filled.
     */
    private fun cropAndSaveImage() {
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality,
                object : BitmapCropCallback {
                    override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                        // The list acts as the step counter: one file (the picked original) means
                        // the thumbnail crop just finished, two or three means the square crop did.
                        if (pictureWallList.size == 1) {
                            // The first crop is kept, then zoom and rotation are undone by
                            // rotating by minus the current angle, the frame is wrapped again, and
                            // the same original is reloaded with a 1:1 ratio and the square
                            // output.
                            pictureWallList.add(UriUtils.uri2File(resultUri))
                            mGestureCropImageView.zoomInImage(1f)
                            mGestureCropImageView.postRotate(-mGestureCropImageView.currentAngle)
                            mGestureCropImageView.setImageToWrapCropBounds(true)
                            mGestureCropImageView.setTargetAspectRatio(1f)
                            setImageData(pictureWall, pictureWallSquare)
                            buttonNext.text = "完成"
                            toolbar.title = "社群详情封面"
                        } else if (pictureWallList.size >= 2) {
                            // If the square crop runs again, for example after a failed upload,
                            // the earlier square entry is replaced: size 3 drops index 2 and adds
                            // the new file, so the list stays at three.
                            if (pictureWallList.size == 3) pictureWallList.removeAt(2)
                            pictureWallList.add(UriUtils.uri2File(resultUri))
                            viewModel.upload(QiniuViewModel.CODE_MOMENTS, pictureWallList)
                        }

                    }

                    // A failed crop ends the activity without setting a result.
                    override fun onCropFailure(t: Throwable) {
                        finish()
                    }
                })
    }

    /**
     * Only load completion and load failure matter here; rotation and scale updates are ignored.
     */
    private val mImageListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms once the image has loaded.
            ucrop.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
        }

        override fun onLoadFailure(e: Exception) {
            finish()
        }

        override fun onRotate(currentAngle: Float) {
        }

        override fun onScale(currentScale: Float) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops any running crop-view animations while the activity is not visible.
        mGestureCropImageView.cancelAllAnimations()
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    companion object {
        private const val REQUEST_CODE_CHOOSE = 8812

        /**
         * Launches the activity with a plain Intent, so processOptions falls back to its defaults.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GroupCoverCropActivity::class.java))
        }
    }
}
