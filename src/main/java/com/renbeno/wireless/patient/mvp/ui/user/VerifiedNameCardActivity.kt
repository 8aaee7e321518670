/*
 * Collects a user's name, ID number and four photos (ID card front and back, plus two doctor
 * certificates) and submits them as a real-name certification. Tapping a card asks for camera and
 * storage permissions, then opens a single-image picker whose request code names the photo slot.
 * The chosen path is stored for that slot, previewed and uploaded through the view model. Upload
 * results map local paths to remote values, and when the front ID photo's result arrives its
 * remote value is sent for recognition, which fills the name and ID fields. Submit reads the
 * remote values back through both maps, validates them and posts the certification, with one
 * loading dialog covering each request.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.UserIdCertification
import com.renbeno.wireless.patient.mvp.ui.dialog.LoadingFragment
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageFileFilter
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.IOException

import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class VerifiedNameCardActivity : BaseActivity() {

    /**
     * Non-null exactly while a loading dialog is shown; showLoading and hideLoading use it as
     * their guard.
     */
    private var mLoadingFragment: LoadingFragment? = null

    private val viewModel: VerifiedNameCardViewModel by viewModels()
    private val rxErrorHandler: RxErrorHandler by lazy {
        ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()
    }

    /**
     * Maps a slot's request code to the local file path last picked for it; picking again for the
     * same slot replaces the path.
     */
    private val imageMap = hashMapOf<Int, String>()
    /**
     * Maps a local file path to the value its upload returned, collected over all uploads. Keys
     * are nullable, so a lookup through an empty imageMap slot just returns null.
     */
    private val uploadedMap = hashMapOf<String?, String?>()

    override fun getLayoutId(): Int = R.layout.activity_mine_verified_name_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<LinearLayout>(R.id.layoutContainer).visibility = View.VISIBLE

        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                finish()
            }

        findViewById<MaterialCardView>(R.id.buttonIdCardFront)
            .setOnClickListener {
                selectPictures(REQUEST_CODE_CHOOSE_IDCARD_FRONT)
            }

        findViewById<MaterialCardView>(R.id.buttonIdCardBack)
            .setOnClickListener {
                selectPictures(REQUEST_CODE_CHOOSE_IDCARD_BACK)
            }

        findViewById<MaterialCardView>(R.id.buttonDoctorCMPCert)
            .setOnClickListener {
                selectPictures(REQUEST_CODE_CHOOSE_DOCTOR_CMP_CERT)
            }

        findViewById<MaterialCardView>(R.id.buttonDoctorCert)
            .setOnClickListener {
                selectPictures(REQUEST_CODE_CHOOSE_DOCTOR_CERT)
            }

        findViewById<TextView>(R.id.buttonSubmit)
            .setOnClickListener {
                submit()
            }

        // Recognition result for the front ID photo. The fields are filled only on success, but
        // the loading dialog is dismissed in every case, which ends the sequence started by the
        // front-photo upload.
        viewModel.idCardInfo.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        findViewById<EditText>(R.id.editName).setText(it.name ?: "")
                        findViewById<EditText>(R.id.editIdCard).setText(it.cid ?: "")
                    }
                }
            }

            hideLoading()
        }

        viewModel.uploadImage.observe(this) { result ->
            when (result) {

                is Result.Success -> {
                    // For example, picking /a.jpg for the front slot stores imageMap[2345] =
                    // /a.jpg. An upload result of {/a.jpg: r} then makes uploadedMap[/a.jpg] = r,
                    // which submit later reads.
                    result.data?.let { images ->

                        uploadedMap.putAll(images)

                        // This is null unless the result holds an entry for the path currently
                        // stored in the front slot, so uploads for the other three slots skip
                        // recognition.
                        val frontUrl = images[imageMap[REQUEST_CODE_CHOOSE_IDCARD_FRONT]]

                        if (frontUrl != null) {

                            // The loading dialog stays visible here; the idCardInfo observer hides
                            // it.
                            viewModel.idCardInfo(
                                imgUrl = "http://attachment.files.example/$frontUrl"
                            )

                        } else {
                            hideLoading()
                        }
                    }
                }
            }
            // A failed upload only clears the dialog. imageMap keeps the path, so submit finds no
            // remote value for that slot and refuses.
            result.failed {
                hideLoading()
            }
        }

        // The dialog is hidden before either branch runs. On completion the server's message is
        // shown and the screen closes.
        viewModel.idCertification.observe(this) { result ->
            hideLoading()
            result.completed {
                showCenterToast(result.message)
                finish()
            }.failed {
                toast(it.message)
            }
        }
    }

    private fun submit() {
        // Slots that were never picked or never uploaded resolve to empty strings through the null
        // lookups, and the checks below reject them.
        val certification = UserIdCertification(
            userId = Token.userId.toLong(),
            name = findViewById<EditText>(R.id.editName).text.toString(),
            idPicFront = uploadedMap[imageMap[REQUEST_CODE_CHOOSE_IDCARD_FRONT]] ?: "",
            idPicBack = uploadedMap[imageMap[REQUEST_CODE_CHOOSE_IDCARD_BACK]] ?: "",
            cid = findViewById<EditText>(R.id.editIdCard).text.toString(),
            qualificationPic = uploadedMap[imageMap[REQUEST_CODE_CHOOSE_DOCTOR_CMP_CERT]] ?: "",
            licensePic = uploadedMap[imageMap[REQUEST_CODE_CHOOSE_DOCTOR_CERT]] ?: "",
        )
        // run is inline, so each return leaves submit itself. The checks run in order, and only
        // the first missing item is reported.
        run {
            if (certification.name.isEmpty()) {
                toast("真实姓名不能为空")
                return
            }
            if (certification.cid.isEmpty()) {
                toast("身份证号码不能为空")
                return
            }
            if (certification.idPicFront.isEmpty()) {
                toast("请上传身份证正面照片")
                return
            }
            if (certification.idPicBack.isEmpty()) {
                toast("请上传身份证背面照片")
                return
            }
            if (certification.qualificationPic.isEmpty()) {
                toast("请上传医生上传执业医师证照片")
                return
            }
            if (certification.licensePic.isEmpty()) {
                toast("请上传医师资格证照片")
                return
            }
        }
        // Reached only when all six values are non-empty.
        showLoading()
        viewModel.idCertification(certification)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Matisse returns the picked paths. maxSelectable(1) in selectPictures means one is
        // expected, and any other count is ignored without showing the loading dialog.
        val paths = Matisse.obtainPathResult(data)
        val path = paths.singleOrNull()
        if (path != null) {
            showLoading()
            // The path is stored before uploadImage is called so that the upload observer can
            // match the front slot's path. A request code outside the four slots throws.
            val imageView = when (requestCode) {
                REQUEST_CODE_CHOOSE_IDCARD_FRONT -> {
                    imageMap[REQUEST_CODE_CHOOSE_IDCARD_FRONT] = path
                    findViewById<ImageView>(R.id.imageIdCardFront)
                }
                REQUEST_CODE_CHOOSE_IDCARD_BACK -> {
                    imageMap[REQUEST_CODE_CHOOSE_IDCARD_BACK] = path
                    findViewById<ImageView>(R.id.imageIdCardBack)
                }
                REQUEST_CODE_CHOOSE_DOCTOR_CMP_CERT -> {
                    imageMap[REQUEST_CODE_CHOOSE_DOCTOR_CMP_CERT] = path
                    findViewById<ImageView>(R.id.imageDoctorCMPCert)
                }
                REQUEST_CODE_CHOOSE_DOCTOR_CERT -> {
                    imageMap[REQUEST_CODE_CHOOSE_DOCTOR_CERT] = path
                    findViewById<ImageView>(R.id.imageDoctorCert)
                }
                else -> throw IllegalArgumentException()
            }
            viewModel.uploadImage(path)
            // The preview loads from the local path, whether or not the upload succeeds.
            Glide.with(this)
                .load(path)
                .centerCrop()
                .into(imageView)
        }
    }

    // Rotation in degrees read from the image's EXIF orientation; 0 if unknown or unreadable.
    private fun rotateRotationAngle(path: String): Float {
        var angle = 0f
        try {
            // A missing tag yields ORIENTATION_UNDEFINED, and normal or mirrored orientations
            // match no branch, so both leave the angle at 0.
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )) {
                ExifInterface.ORIENTATION_ROTATE_180 -> angle = 180f
                ExifInterface.ORIENTATION_ROTATE_90 -> angle = 90f
                ExifInterface.ORIENTATION_ROTATE_270 -> angle = 270f
            }
        } catch (e: IOException) {
        }
        return angle
    }

    /**
     * The picker opens only when the permission callback reports true. The request code passes
     * through forResult so that onActivityResult knows which slot the image belongs to.
     */
    private fun selectPictures(requestCode: Int) = requestAppPermissions(
        activity = this,
        rxErrorHandler = rxErrorHandler,
        goSetting = true,
        permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    ) {
        if (it) {
            // Allows taking a new photo as well as picking one. Captured files are shared through
            // a file provider authority built from the package name.
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .addFilter(ImageFileFilter())
                .capture(true)
                .captureStrategy(
                    CaptureStrategy(
                        /* isPublic = */ true,
                        /* authority = */ "$packageName.file.provider",
                        /* directory = */ null
                    )
                )
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(CustomGlideEngine())
                .forResult(requestCode)
        }
    }

    /**
     * Calls made while the dialog is already shown do nothing, so overlapping requests share one
     * dialog.
     */
    fun showLoading() {
        if (mLoadingFragment == null) {
            mLoadingFragment = LoadingFragment.instance
            mLoadingFragment?.show(supportFragmentManager)
        }
    }

    /**
     * Does nothing when no dialog is shown, so observers can call it without checking first.
     */
    fun hideLoading() {
        if (mLoadingFragment != null) {
            mLoadingFragment!!.dismiss()
            mLoadingFragment = null
        }
    }

    companion object {

        /**
         * Each code identifies one photo slot across the picker round trip and serves as that
         * slot's key in imageMap.
         */
        private const val REQUEST_CODE_CHOOSE_IDCARD_FRONT = 2345
        private const val REQUEST_CODE_CHOOSE_IDCARD_BACK = 2346
        private const val REQUEST_CODE_CHOOSE_DOCTOR_CMP_CERT = 2347
        private const val REQUEST_CODE_CHOOSE_DOCTOR_CERT = 2348

        /**
         * Records an analytics event before starting the screen.
         */
        fun actionVerifiedName(context: Context) {
            TCAgent.onEvent(context, "实名认证")
            context.startActivity(
                Intent(context, VerifiedNameCardActivity::class.java)
            )
        }
    }
}
