/*
 * Lets a doctor add or edit a patient history record made of a situation text, a suggestion text
 * and photo or video attachments, then sends it through the presenter. Saving checks both texts
 * and asks for confirmation. Any local files are uploaded through qiniuViewModel first, and that
 * upload observer calls submit once the files are stored. On success, addRecordSuccess sets the
 * result, keeps a snapshot of the record and asks for an assistant chat through the verified
 * popup. The assistantChat observer then opens the group chat and closes the history screens.
 * Picking media goes through a permission request, then Matisse, and comes back in
 * onActivityResult.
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
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.observe

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.AddHistoryRecordContract
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryEntity
import com.renbeno.wireless.patient.mvp.presenter.AddHistoryRecordPresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.dialog.LoadingFragment
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersViewModel
import com.renbeno.wireless.patient.mvp.ui.moments.PublishAdapter
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.PathUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_add_history_record.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class AddHistoryRecordActivity : BaseMVPActivity<AddHistoryRecordPresenter>(), AddHistoryRecordContract.View, View.OnClickListener {
    /**
     * Sends the assistant chat request after a record is saved; its result opens the chat.
     */
    private val viewModel: DoctorMembersViewModel by viewModels()
    /**
     * Uploads the local attachment files and reports their stored names plus a loading state.
     */
    private val qiniuViewModel: QiniuViewModel by viewModels()
    /**
     * Shown while the upload reports loading true and dismissed when it reports false.
     */
    private val heartbeatLoading: LoadingFragment by lazy { LoadingFragment.getInstance() }
    /**
     * The value -1 means no benefit applies. Any value of 0 or more shows the benefit switch and
     * radio group, and submit then adds the benefit fields.
     */
    private val usersBenefitId by lazy { intent.getIntExtra("usersBenefitId", -1) }
    /**
     * Used both for the assistant chat request and in the PatientHistoryRecord snapshot; it
     * defaults to 0 when the extra is absent.
     */
    private val orderNumber by lazy { intent.getLongExtra("orderNumber", 0L) }
    private val patientId by lazy { intent.getIntExtra("patientId", 0) }
    /**
     * Set only by editRecord. When present, it pre-fills the form and its id is sent, so the save
     * targets that record rather than a new one.
     */
    private val entity by lazy { intent.getSerializableExtra("entity") as? MedicalHistoryEntity }

    /**
     * When true, submit leaves patientId out of the parameter map.
     */
    private val chatFlag by lazy { intent.getBooleanExtra(KEY_EXTRA_CHAT, false) }
    /**
     * Filled in addRecordSuccess before applyChat, so it is ready when the chat observer passes it
     * to ChatActivity.
     */
    private var patientHistoryRecord: PatientHistoryRecord? = null

    override fun handleMessage(message: Message) = super<AddHistoryRecordContract.View>.handleMessage(message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On success with data, opens the chat for the returned group and then closes
        // ChatActivity, MedicalHistoryActivity and this screen through ActivityUtils. A failure
        // only shows a toast.
        viewModel.assistantChat.observe(this) {
            when (it) {
                is Result.Success -> {
                    //成功后会跳转到IM聊天
                    it.data?.let { apply ->
                        ChatActivity.startChat(this, apply.imGroupId, patientHistoryRecord)
                        ActivityUtils.finishActivity(ChatActivity::class.java)
                        ActivityUtils.finishActivity(MedicalHistoryActivity::class.java)
                        finish()
                    }
                }
            }
            it.failed { toast(it.message) }
        }
        qiniuViewModel.upload.observe(this) {
            // The loading callback toggles the dialog and passes the same result on to the success
            // and failure handling below.
            it.loading {
                if (it) {
                    heartbeatLoading.show(supportFragmentManager)
                } else {
                    heartbeatLoading.dismiss()
                }
            }.also {
                when (it) {
                    is Result.Success -> {
                        it.data?.run {
                            // Uploaded names come first, then the remote paths already in the
                            // adapter. Example: upload returns "a.jpg" and the adapter holds a
                            // remote "…/b.jpg", so submit gets ["a.jpg", "b.jpg"].
                            second.keyPairs.map {
                                it.uploadFileName
                            }.toMutableList().apply {
                                mPhotoAdapter.fileList.filter {
                                    it.path.startsWith("http")
                                }.map {
                                    // Removes the attachment host prefix so only the stored name
                                    // is sent. initView rebuilds the full address by adding the
                                    // same prefix back.
                                    it.path.replace("http://attachment.example/", "")
                                }.forEach {
                                    add(it)
                                }
                            }.run {
                                submit(this)
                            }
                        }
                    }
                }
            }.failed { toast(it.message) }

        }
    }

    /**
     * The chat request runs only from the popup's callback, not directly after saving.
     */
    private fun applyChat() {
        showVerifiedPopup(this) {
            viewModel.assistantChat(orderNumber)
        }
    }

    override fun onClick(v: View?) {
        // The toolbar and save button ids come from the doctor module's R, not this module's R.
        if (v?.id == com.renbeno.wireless.doctor.R.id.iv_toolbar_back) {
            finish()
        } else if (v?.id == com.renbeno.wireless.doctor.R.id.iv_toolbar_add) {
            // The view-record button, shown only with the show-history flag, opens this patient's history.
            MedicalHistoryActivity.actionMedicalRecord(this, orderNumber, patientId, false, chatFlag)
        } else if (v?.id == com.renbeno.wireless.doctor.R.id.tv_save_history_record) {
            // Trimming means text made only of whitespace fails the empty check below.
            val situation = ed_situation.text.toString().trim()
            val suggestion = ed_mine_suggestion.text.toString().trim()
            when {
                TextUtils.isEmpty(situation) -> {
                    showCenterToast("病人基本情况不能为空")
                }
                TextUtils.isEmpty(suggestion) -> {
                    showCenterToast("医生建议不能为空")
                }
                else -> {
                    // On confirm, items whose path does not start with "http" are local files and
                    // get uploaded. submit then runs from the upload observer. With no local
                    // files, the remote paths are stripped of the host prefix and submitted at
                    // once.
                    showConfirmPopup("温馨提示", "是否需要发送", onConfirm = {
                        mPhotoAdapter.fileList.filter {
                            !it.path.startsWith("http")
                        }.map {
                            File(it.path)
                        }.apply {
                            if (isNotEmpty()) {
                                qiniuViewModel.memberUpload(this)
                            } else {
                                mPhotoAdapter.fileList.filter {
                                    it.path.startsWith("http")
                                }.map {
                                    it.path.replace("http://attachment.example/", "")
                                }.run {
                                    submit(this)
                                }
                            }
                        }
                    })
                }
            }

        }
    }


    /**
     * 提交病史记录，uploadedUrls为附件地址
     */
    fun submit(uploadedUrls: List<String> = emptyList()) {
        // Reads the trimmed texts again at send time, so they reflect the fields when the upload
        // finished, not when the user confirmed.
        val mapParams = HashMap<String, Any>()
        val situation = ed_situation.text.toString().trim()
        val suggestion = ed_mine_suggestion.text.toString().trim()
        // An id is included only when editing an existing entity.
        entity?.let {
            mapParams["id"] = it.id
        }
        // From chat, patientId is left out of the map but is still passed to the presenter as its
        // own argument.
        if (!chatFlag) {
            mapParams["patientId"] = patientId
        }
        mapParams["situation"] = situation
        mapParams["suggestion"] = suggestion
        // Attachments are sent as one comma-joined string. An empty list gives an empty string.
        mapParams["attachments"] = uploadedUrls.joinToString(",")
        // The benefit fields are sent only when a benefit id was given. reduceBenefitCount
        // reflects whether radioYes is checked.
        if (usersBenefitId >= 0) {
            mapParams["usersBenefitId"] = usersBenefitId
            mapParams["reduceBenefitCount"] = radioYes.isChecked
        }
        // If mPresenter is null, the safe call skips the request and only the keyboard is hidden.
        mPresenter?.addHistoryRecord(mapParams, chatFlag, patientId)
        KeyboardUtils.hideSoftInput(this)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        iv_toolbar_add.setOnClickListener(this)
        tv_save_history_record.setOnClickListener(this)
        tv_toolbar_title.text = "添加病史记录"
        // The view-record button appears only when the caller passed the show-history flag.
        if (intent.getBooleanExtra(KEY_SHOW_HISTORY, false)) {
            iv_toolbar_add.visibility = View.VISIBLE
            iv_toolbar_add.setImageResource(R.drawable.icon_view_record)
        }
        // The benefit switch and radio group share the same condition as the benefit fields in
        // submit.
        switchLayout.visibility = if (usersBenefitId >= 0) View.VISIBLE else View.GONE
        radioGroup.visibility = if (usersBenefitId >= 0) View.VISIBLE else View.GONE

        recycler_view_add_history.adapter = mPhotoAdapter
        ed_situation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length out of 200 after each edit.
                tv_situation_size.text = "${s?.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        ed_mine_suggestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Same counter as for the situation field, here for the suggestion.
                tv_suggestion_size.text = "${s?.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Rebuilds full remote addresses from the comma-separated names, so these items start with
        // "http". Saving then treats them as already uploaded and does not upload them again.
        entity?.let {
            ed_situation.setText(it.situation)
            ed_mine_suggestion.setText(it.suggestion)
            if (it.attachments.isNotEmpty()) {
                mPhotoAdapter.submitList(it.attachments?.split(",")?.map {
                    PublishAdapter.Item.new("http://attachment.example/${it}")
                })
            }
        }
    }

    /**
     * Lazy because maxImageCount is declared further down. A plain initializer would run first and
     * read maxImageCount as 0. Tapping the add slot opens the picker.
     */
    private val mPhotoAdapter by lazy {
        PublishAdapter(maxImageCount, maxImageCount) {
            selectPictures()
        }

    }

    /**
     * 申请权限后通过Matisse选择图片或视频
     */
    fun selectPictures() {
        requestAppPermissions(
            mPresenter?.rxErrorHandler, true,
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { success ->
            if (success) {
                // Keeps attachments to one kind: only images once an image is chosen, only videos
                // once a video is chosen, otherwise either kind.
                val mimeType = when {
                    mPhotoAdapter.imageList.isNotEmpty() -> {
                        MimeType.ofImage()
                    }
                    mPhotoAdapter.videoList.isNotEmpty() -> {
                        MimeType.ofVideo()
                    }
                    else -> {
                        MimeType.ofAll()
                    }
                }

                Matisse.from(this)
                    .choose(mimeType)
                    .countable(true)
                    .maxOriginalSize(80)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            true, "$packageName.file.provider", null
                        )
                    )
                    .maxSelectable(maxImageCount - mPhotoAdapter.fileList.size)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(CustomGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_history_record
    }

    /**
     * Builds the presenter from the app component found through this context, with this activity
     * as its view.
     */
    override fun obtainPresenter(): AddHistoryRecordPresenter {
        return AddHistoryRecordPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun addRecordSuccess() {
        // The list that started this screen reloads on this result.
        setResult(RESULT_CODE)
        // Snapshot of the saved texts and ids that the chat observer hands to ChatActivity.
        patientHistoryRecord = PatientHistoryRecord(
            patientId,
            orderNumber,
            ed_situation.text.toString().trim(),
            ed_mine_suggestion.text.toString().trim()
        )
        // The chat request starts only after the presenter reports success.
        applyChat()
    }

    override fun addRecordFailed(message: String) {
        showMessage(message);
    }

    override fun showMessage(message: String) {
        // Failures from the presenter appear as a snackbar, while viewModel failures use a toast.
        ArtUtils.snackbarText(message)
    }

    /**
     * Used as both adapter limits and as the base for the remaining picker slots.
     */
    private val maxImageCount = Int.MAX_VALUE


    /**
     * 将Matisse选中的文件倒序加入图片列表
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // A null result intent gives an empty list instead of failing.
            val obtainList = Matisse.obtainList(data) ?: emptyList()

            // Items go in the reverse of Matisse's order. Each local path comes from its content
            // URI, and its mime type is kept so the adapter can tell images from videos.
            mPhotoAdapter.submitList(obtainList.reversed().map {
                PublishAdapter.Item(PathUtils.getPath(applicationContext, it.contentUri), it.mimeType)
            })
        }
    }

    companion object {

        private const val KEY_PATIENT_ID = "key_patient_id"

        //是否显示历史病史按钮
        private const val KEY_SHOW_HISTORY = "key_show_record"

        //从聊天窗口跳转进来的，字段
        private const val KEY_EXTRA_CHAT = "key_extra_chat"
        /**
         * Matched in onActivityResult to recognise the Matisse result.
         */
        private const val REQUEST_CODE_CHOOSE = 9879

        /**
         * Request code used by actionAddRecord when starting this screen for a result.
         */
        const val REQUEST_CODE = 7632
        /**
         * Set in addRecordSuccess so the caller knows a record was saved.
         */
        const val RESULT_CODE = 7654
        /**
         * 启动添加病史页面
         * @param  patientId 病人id
         * @param showHistory 是否显示历史病史按钮
         * @param chatFlag 是否从聊天窗口进入
         * @param usersBenefitId 大于等于0时展示是否消耗病案次数
         */

        fun actionAddRecord(
            activity: Activity,
            patientId: Int,
            orderNumber: Long,
            showHistory: Boolean = false,
            chatFlag: Boolean? = false,
            usersBenefitId: Int = -1/*病人权益id*/
        ) {
            // Started for a result, so the calling activity receives RESULT_CODE on success.
            activity.startActivityForResult(Intent(activity, AddHistoryRecordActivity::class.java).apply {
                putExtra("patientId", patientId)
                putExtra("orderNumber", orderNumber)
                putExtra(KEY_SHOW_HISTORY, showHistory)
                putExtra(KEY_EXTRA_CHAT, chatFlag)
                putExtra("usersBenefitId", usersBenefitId)
            }, REQUEST_CODE)
        }

        /**
         * Opens the screen in edit mode by passing the entity. It uses startActivity, so the
         * caller gets no result back.
         */
        fun editRecord(
            context: Context,
            patientId: Int,
            orderNumber: Long,
            showHistory: Boolean = false,
            chatFlag: Boolean? = false,
            usersBenefitId: Int = -1/*病人权益id*/,
            entityData: MedicalHistoryEntity
        ) {
            context.startActivity(Intent(context, AddHistoryRecordActivity::class.java).apply {
                putExtra("patientId", patientId)
                putExtra("orderNumber", orderNumber)
                putExtra(KEY_SHOW_HISTORY, showHistory)
                putExtra(KEY_EXTRA_CHAT, chatFlag)
                putExtra("usersBenefitId", usersBenefitId)
                putExtra("entity", entityData)
            })
        }


    }

}
