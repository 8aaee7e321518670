/*
 * Collects a patient's symptom history, consultation purpose and photos for a doctor consultation,
 * then saves them through the presenter. The screen can be prefilled from an intent extra, whose
 * stored attachment names become full remote URLs in the photo adapter. On save, the text is
 * checked and any new local images are uploaded through QiniuViewModel. The upload observer then
 * joins the names of the kept remote attachments with the newly uploaded names and passes them to
 * submitData. Success posts EventRefreshSymp and closes the screen, so the observer set up in
 * initView must exist before the first save.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.ConsultDoctorContract
import com.renbeno.wireless.patient.mvp.model.entity.PatientSymptomsEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshSymp
import com.renbeno.wireless.patient.mvp.presenter.ConsultDoctorPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.moments.PublishAdapter
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.PathUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_consult_doctor.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

import org.greenrobot.eventbus.EventBus

class ConsultDoctorActivity : BaseMVPActivity<ConsultDoctorPresenter>(),
    ConsultDoctorContract.View,
    View.OnClickListener {

    /**
     * Its upload LiveData is observed in initView, and that observer is what continues a save
     * after the images are uploaded.
     */
    private val qiniuViewModel: QiniuViewModel by viewModels()
    /**
     * Holds both remote attachments, whose paths start with "http", and local picks made through
     * selectPictures; each save path splits fileList by that prefix.
     */
    val mPhotoAdapter by lazy {
        PublishAdapter(onChoiceImages = {
            selectPictures()
        })
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * The event carries the saved symptom and purpose from the server entity, but only the local
     * files, because remote http paths are filtered out before they are wrapped in File.
     */
    override fun operateSuccess(data: PatientSymptomsEntity) {
        loading.dismiss()
        EventBus.getDefault().post(
            EventRefreshSymp(
                true,
                data.symptom,
                data.purpose,
                mPhotoAdapter.fileList.filterNot { it.path.startsWith("http") }
                    .map { File(it.path) }))
        finish()
    }

    override fun operateFailed(message: String) {
        loading.dismiss()
        showMessage(message)
    }

    /**
     * The "attachment" key is added only when names exist, joined by commas; for example,
     * ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg". Any extra missing from the intent defaults to 0.
     */
    fun submitData(list: List<String>) {
        loading.show()
        val hashMap = hashMapOf<String, Any>()
        if (list.isNotEmpty()) {
            val url = list.joinToString(",")
            hashMap["attachment"] = url
        }
        val chatRecordId = intent.getIntExtra(EXTRA_CHAT_RECORD_ID, 0)
        val orderNumber = intent.getLongExtra(EXTRA_ORDER_NUMBER, 0)
        val doctorId = intent.getIntExtra(EXTRA_DOCTOR_ID, 0)
        hashMap["chatRecordId"] = chatRecordId
        hashMap["orderNumber"] = orderNumber
        hashMap["doctorUid"] = doctorId
        hashMap["symptom"] = ed_medical_history.text.toString().trim()
        hashMap["purpose"] = ed_medical_help.text.toString().trim()
        mPresenter?.createOrUpdateSysmptoms(hashMap)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }
            // The checks run in order and stop at the first failure: empty history, empty purpose,
            // then each trimmed length must fall in the inclusive range 16..300. A 15-character
            // text is rejected and a 300-character text is accepted.
            R.id.tv_save -> {
                val history = ed_medical_history.text.toString().trim()
                val purpose = ed_medical_help.text.toString().trim()
                when {
                    TextUtils.isEmpty(history) -> {
                        showCenterToast("请填写是否用过药物过敏~")
                        return
                    }
                    TextUtils.isEmpty(purpose) -> {
                        showCenterToast("请填写咨询目的~")
                        return
                    }
                    history.length !in 16..300 -> {
                        showCenterToast("文字内容必须在16~300之间!")
                        return
                    }
                    purpose.length !in 16..300 -> {
                        showCenterToast("文字内容必须在16~300之间!")
                        return
                    }
                }
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
                // With any items present, only the local files are uploaded, and the submission
                // then waits for the upload observer. With no items, the data is submitted at once
                // with no attachment.
                mPhotoAdapter.fileList.let {
                    if (it.isNotEmpty()) {
                        qiniuViewModel.upload(
                            moduleCode = 40,
                            fileList = it.filterNot { it.path.startsWith("http") }
                                .map { File(it.path) })
                    } else {
                        submitData(emptyList())
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_save.setOnClickListener(this)
        tv_toolbar_title.text = "咨询医生"
        recycler_view_data.adapter = mPhotoAdapter
        // A loading state toggles the dialog. A failure shows the error text and submits nothing.
        qiniuViewModel.upload.observe(this, Observer {
            it.loading {
                loading.toggle(it)
            }.success { pair ->
                if (pair != null) {
                    // 已上传的附件保留相对路径，再加上新上传的文件名
                    submitData(mPhotoAdapter.fileList.filter { it.path.startsWith("http") }
                        .map { it.path.substringAfter("attachment.cdn.example/") } +
                            pair.second.keyPairs.map { cloud -> cloud.uploadFileName })
                }
            }.failed {
                toast(it.message)
            }
        })
    }

    /**
     * Asks for camera and storage permissions, and the error listener given to
     * requestAppPermissions has an empty body.
     */
    fun selectPictures() {
        requestAppPermissions(
            this,
            RxErrorHandler.builder().with(this)
                .responseErrorListener(object : ResponseErrorListener {
                    override fun handleResponseError(context: Context?, t: Throwable?) {}
                })
                .build(),
            true,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            // Only on a granted result does it open the Matisse picker, limited to images, with
            // camera capture through a file provider named after the package. The picked result
            // returns to onActivityResult under REQUEST_CODE_CHOOSE.
            if (it) {
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .showPreview(true)
                    .countable(true)
                    .maxOriginalSize(80)
                    .autoHideToolbarOnSingleTap(true)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            true,
                            packageName + ".file.provider",
                            null
                        )
                    )
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(CustomGlideEngine())
                    .forResult(
                        REQUEST_CODE_CHOOSE
                    )
            }
        }
    }

    /**
     * The extra is present only when actionConsult was given non-null symptomsData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        intent.getSerializableExtra(EXTRA_SYMPTOMS_DATA)?.let {
            val patient = it as PatientSymptomsEntity
            ed_medical_history.setText(patient.symptom)
            ed_medical_help.setText(patient.purpose)
            // The stored attachment is a comma-separated list of relative names, and empty
            // segments are dropped; "a.jpg,,b.jpg" gives two items. Each name gets the CDN URL
            // prefix so it counts as remote, meaning it is never uploaded again and is stripped
            // back to a relative name when saving.
            if (!TextUtils.isEmpty(patient.attachment)) {
                mPhotoAdapter.submitList(
                    patient.attachment
                        .split(",")
                        .filterNot { it.isEmpty() }
                        .map {
                            PublishAdapter.Item.new_(
                                "http://attachment.cdn.example/" + it
                            )
                        })
            }
        }
        // These counters only display the length against 300 and do not limit input; the range is
        // enforced when saving.
        ed_medical_history.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val length = s?.length ?: 0
                tv_history_length.text = "$length/300"
            }
        })
        ed_medical_help.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val length = s?.length ?: 0
                tv_help_length.text = "$length/300"
            }
        })
    }

    /**
     * Built from the app component so that createOrUpdateSysmptoms can report back through
     * operateSuccess or operateFailed.
     */
    override fun obtainPresenter(): ConsultDoctorPresenter {
        return ConsultDoctorPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Also used by operateFailed, so presenter errors appear as a centered toast.
     */
    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    /**
     * Other request codes and cancelled picks leave the adapter untouched. The selection is
     * reversed, then each content URI is resolved to a file path with its MIME type, and that path
     * is what later becomes a File for upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            val mSelected = Matisse.obtainList(data)
            mPhotoAdapter.submitList(mSelected.reversed()
                .map {
                    PublishAdapter.Item(
                        PathUtils.getPath(applicationContext, it.contentUri),
                        it.mimeType
                    )
                })
        }
    }

    /**
     * The extra keys are shared between actionConsult, which writes them, and submitData and
     * initData, which read them.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE = 1
        private const val EXTRA_DOCTOR_ID = "extra_doctor_id"
        private const val EXTRA_CHAT_RECORD_ID = "extra_chat_record_id"
        private const val EXTRA_ORDER_NUMBER = "extra_order_number"
        private const val EXTRA_SYMPTOMS_DATA = "extra_symptoms_data"

        /**
         * Starts the screen from any Context, and symptomsData may be null for a fresh
         * consultation.
         */
        fun actionConsult(
            activity: Context,
            doctorUid: Int,
            chatRecordId: Int,
            orderNumber: Long,
            symptomsData: PatientSymptomsEntity?
        ) {
            activity.let {
                Intent(it, ConsultDoctorActivity::class.java).apply {
                    putExtra(EXTRA_CHAT_RECORD_ID, chatRecordId)
                    putExtra(EXTRA_ORDER_NUMBER, orderNumber)
                    putExtra(EXTRA_SYMPTOMS_DATA, symptomsData)
                    putExtra(EXTRA_DOCTOR_ID, doctorUid)
                }.run {
                    it.startActivity(this)
                }
            }
        }
    }

    /**
     * Supplies the layout whose views are reached through the synthetic imports.
     */
    override fun getLayoutId() = R.layout.activity_consult_doctor
}
