/*
 * Lets the user file a complaint against another user. It reads the complaint entry and the target
 * user id from the launching intent, asks the presenter for the target's avatar and name, and
 * collects a comment plus up to six photos. On confirm, chosen photos go first through
 * QiniuViewModel's upload, and its LiveData observer turns the returned upload file names into
 * attachments before calling createComplaint; with no photos, createComplaint runs at once. The
 * presenter answers through the Contract.View callbacks, which close the shared loading dialog and
 * show either a success popup or a snackbar message.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.ComplaintDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.mvp.presenter.ComplaintDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.dialog.LoadingFragment
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.moments.PublishAdapter
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ComplaintSuccessPop
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.utils.PathUtils

import java.io.File

import me.jessyan.art.utils.ArtUtils

/**
 * <p>
 * describe: 投诉
 */
class ComplaintDetailActivity : BaseMVPActivity<ComplaintDetailPresenter>(),
        ComplaintDetailContract.View, View.OnClickListener {

    /**
     * Assigned in initData from the intent extra; createComplaint reads its id and content, so
     * using it before initData throws.
     */
    private lateinit var mComplaintEntity: ComplaintEntity

    private var mLoadingFragment: LoadingFragment? = null
    /**
     * Stays 0 when the launching intent lacks the extra; it is used both to load the target's info
     * and as toUid in the request.
     */
    private var mUserId: Int = 0

    private val qiniuViewModel by viewModels<QiniuViewModel>()

    /**
     * Created on first use; addPictureCallback opens the picker, and maxSize 6 matches the limit
     * used when computing how many more pictures may be picked.
     */
    private val mPhotoAdapter: PublishAdapter by lazy {
        PublishAdapter(maxSize = 6, addPictureCallback = {
            selectPictures()
        })
    }

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_USER_ID = "key_user_id"
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val REQUEST_CODE_CHOOSE = 7612

        /**
         * The entity travels as a Serializable extra, which is why initData reads it back with
         * getSerializableExtra.
         */
        fun actionComplaintDetail(
                activity: Activity,
                data: ComplaintEntity,
                userId: Int
        ) {
            val intent = Intent(activity, ComplaintDetailActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_USER_ID, userId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_complaint_detail

    override fun initData(savedInstanceState: Bundle?) {
        mUserId = intent.getIntExtra(KEY_USER_ID, 0)
        // The cast throws if the extra is missing or of another type.
        mComplaintEntity = intent.getSerializableExtra(KEY_DATA) as ComplaintEntity
        mPresenter?.loadSimpleInfo(mUserId)
    }

    override fun obtainPresenter(): ComplaintDetailPresenter =
            ComplaintDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_complaint_confirm).setOnClickListener(this)
        findViewById<EditText>(R.id.ed_complaint_content).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200, so 37 typed characters display 37/200; a
                // null Editable shows 0/200.
                findViewById<TextView>(R.id.tv_input_size).text = "${s?.length ?: 0}/200"
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view_certificate).apply {
            adapter = mPhotoAdapter
        }
        qiniuViewModel.upload.observe(this, Observer {
            // The loading callback toggles the dialog, and the same result is then checked for
            // success and failure below.
            val result = it.loading { isLoading ->
                if (isLoading) showLoading() else hideLoading()
            }
            if (result is Result.Success) {
                // Only pair.second is read; each key pair's uploadFileName becomes one attachment
                // entry, and a null data skips the request entirely.
                result.data?.let { pair ->
                    createComplaint(pair.second.keyPairs.map { kp -> kp.uploadFileName })
                }
            }
            result.failed { error ->
                toast(error.message)
            }
        })
    }

    /**
     * Reached either from the upload observer with the uploaded names or from onClick with an
     * empty list when no photos were chosen.
     */
    internal fun createComplaint(uploadedUrls: List<String>) {
        // The dialog stays up until createComplaintSuccess or createComplaintFailed hides it.
        showLoading()
        val params = hashMapOf<String, Any>()
        params["toUid"] = mUserId
        params["complaintType"] = mComplaintEntity.id
        params["reasonValues"] = mComplaintEntity.content
        params["comment"] = findViewById<EditText>(R.id.ed_complaint_content).text.toString()
        //  只取上传图片的URL
        params["attachment"] = uploadedUrls.joinToString(",")
        // The presenter's answer comes back through createComplaintSuccess or
        // createComplaintFailed.
        mPresenter?.createComplaint(params)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
            com.renbeno.wireless.doctor.R.id.tv_complaint_confirm -> {
                val content = findViewById<EditText>(R.id.ed_complaint_content).text.toString()
                val list = mPhotoAdapter.fileList
                // Blocks only when both text and photos are empty; either one alone is enough to
                // submit.
                if (content.isEmpty() && list.isEmpty()) {
                    "请输入要发布的内容".showCenterToast()
                    return
                }
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }

                if (list.isNotEmpty()) {
                    // Each picked item's path becomes a File, and the request itself is sent later
                    // by the upload observer, not here.
                    qiniuViewModel.upload(60, list.map { File(it.path) })
                } else {
                    createComplaint(emptyList())
                }
            }
        }
    }

    override fun loadInfoSuccess(data: SimpleInfoEntity) {
        ImageLoaderUtil.loadImg(this, findViewById(R.id.iv_doctor_avatar), data.avatar)
        // Falls back to the nickname when the name is null or empty.
        findViewById<TextView>(R.id.tv_doctor_name).text = if (data.name.isNullOrEmpty()) {
            data.nickname
        } else {
            data.name
        }
    }

    override fun loadInfoFailed(message: String) {
        showMessage(message)
    }

    override fun createComplaintSuccess() {
        hideLoading()
        XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(ComplaintSuccessPop(this) {
                    finish()
                })
                .show()
    }

    override fun createComplaintFailed(message: String) {
        hideLoading()
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun showLoading() {
        // The null check means repeated calls reuse one dialog instead of stacking another.
        if (mLoadingFragment == null) {
            mLoadingFragment = LoadingFragment.getInstance()
            mLoadingFragment?.show(supportFragmentManager)
        }
    }

    override fun hideLoading() {
        // Clearing the reference lets the next showLoading create a new dialog.
        mLoadingFragment?.dismiss()
        mLoadingFragment = null
    }

    internal fun selectPictures() {
        // The picker opens only after the permissions are granted; it allows 6 minus the images
        // already in the adapter, so with 2 images held 4 more may be picked, and its result
        // arrives in onActivityResult.
        requestAppPermissions(
                this,
                mPresenter?.rxErrorHandler,
                true,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) { isPermissionGranted ->
            if (isPermissionGranted) Matisse.from(this@ComplaintDetailActivity)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxOriginalSize(80)
                    .capture(true)
                    .captureStrategy(CaptureStrategy(true, "$packageName.file.provider", null))
                    .maxSelectable(6 - mPhotoAdapter.currentList.count { it.isImage })
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(CustomGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Ignores other request codes and a cancelled or failed pick.
        if (requestCode != REQUEST_CODE_CHOOSE || resultCode != Activity.RESULT_OK) return

        // Hands the adapter the picks in the reverse of the order Matisse returns, each turned
        // into a file path from its content URI and kept with its mime type.
        mPhotoAdapter.submitList(
                Matisse.obtainList(data).reversed().map {
                    PublishAdapter.Item(
                            PathUtils.getPath(applicationContext, it.contentUri),
                            mimeType = it.mimeType
                    )
                }
        )
    }
}
