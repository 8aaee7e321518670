/*
 * Collects four certification photos for a doctor's real-name verification and submits them. Each
 * grid slot starts as a placeholder. Tapping a slot requests camera and storage permissions and
 * opens a single-image picker, and onActivityResult swaps the placeholder for the chosen photo and
 * records its path. Submitting checks the agreement box and all four paths, then asks the
 * presenter for an upload token with generated file names. It then compresses the images and
 * uploads each to Qiniu; once every upload succeeds, it sends the file names plus the name and ID
 * number from the launching Intent to the presenter. The lists and counter below carry state
 * between these asynchronous steps and are reset at each submit.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.DoctorVerifiedContract
import com.renbeno.wireless.patient.mvp.model.entity.VerifiedEntity
import com.renbeno.wireless.patient.mvp.model.entity.VerifiedPhotoEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.mvp.presenter.DoctorVerifiedPresenter
import com.renbeno.wireless.patient.mvp.ui.dialog.LoadingFragment
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageFileFilter
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuCallback
import com.renbeno.wireless.patient.utils.QiniuUpload
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Description: 医生实名认证
 */
class DoctorVerifiedActivity : BaseMVPActivity<DoctorVerifiedPresenter>(), DoctorVerifiedContract.View, View.OnClickListener {
    /**
     * These four paths are filled by onActivityResult for slots 2, 3, 0 and 1 respectively. They
     * stay empty until a photo is picked, and submit refuses to continue while any of them is
     * empty.
     */
    private var mJobCard = ""
    private var mDoctorCard = ""
    private var mIDCardPositive = ""
    private var mIDCardNative = ""
    private lateinit var mVerifiedAdapter: VerifiedAdapter
    private lateinit var mVerifiedList: Array<String>
    /**
     * Holds the request code for each grid position, read from a resource array. onActivityResult
     * maps 2345 to slot 0 through 2348 to slot 3, so the array's values must follow that order for
     * a pick to land in the tapped slot.
     */
    private lateinit var mRequestCodeList: IntArray
    /**
     * Holds the paths in upload order: ID front, ID back, job card, doctor card. It is rebuilt at
     * each submit and fed to both the name builder and the compressor, so its order fixes which
     * key pair each file is matched with.
     */
    private var mCardList = mutableListOf<String>()
    /**
     * Collects URLs from finished uploads; its size reaching the key-pair count is the signal to
     * submit the form.
     */
    private val imgUrls = mutableListOf<String>()
    /**
     * Holds compressed files in the order the compressor reports them; they are indexed alongside
     * keyPairs when uploading.
     */
    private val zipFileList = mutableListOf<File>()
    /**
     * Counts compressed files; reaching mCardList.size starts the uploads.
     */
    private var index = 0
    /**
     * The form sent to uploadCertification. It is not cleared between submits; each submit
     * overwrites the same keys.
     */
    private var params = hashMapOf<String, Any>()
    private var mLoadingFragment: LoadingFragment? = null

    companion object {
        /**
         * Four consecutive codes, 2345 to 2348, each tied to one slot in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE_IDCARD_POSITIVE = 2345
        private const val REQUEST_CODE_CHOOSE_IDCARD_NATIVE = REQUEST_CODE_CHOOSE_IDCARD_POSITIVE + 1
        private const val REQUEST_CODE_CHOOSE_WORK = REQUEST_CODE_CHOOSE_IDCARD_NATIVE + 1
        private const val REQUEST_CODE_CHOOSE_DOCTOR = REQUEST_CODE_CHOOSE_WORK + 1
        private const val KEY_EXTRA_ID_CARD = "key_id_card"
        private const val KEY_EXTRA_NAME = "key_name"

        /**
         * Opens verification with the name and ID number the final request needs. It finishes the
         * caller, so pressing back does not return to it.
         */
        fun actionDoctorVerified(activity: Activity, name: String, idCard: String) {
            val intent = Intent(activity, DoctorVerifiedActivity::class.java)
            intent.putExtra(KEY_EXTRA_NAME, name)
            intent.putExtra(KEY_EXTRA_ID_CARD, idCard)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Token arrival is the second step of submit: compression follows, then the uploads.
     */
    override fun getTokenSuccess(data: QiniuTokenEntity) {
        zipImgs(data)
    }

    /**
     * Hides the dialog shown at submit so the user can try again.
     */
    override fun getTokenFailed(message: String) {
        hideLoading()
        showMessage(message)
    }

    override fun submitSuccess() {
        showCenterToast("上传实名认证材料成功，请耐心等待系统审核~")
        finish()
    }

    /**
     * Only shows a message; the loading dialog was already hidden when the last upload finished.
     */
    override fun submitFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View? ) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_verified_protocol -> {
                CommonWebActivity.actionWeb(this@DoctorVerifiedActivity, "https://api.clinic.example:9999/#/mine/set/agreement?tag=1")
            }
            com.renbeno.wireless.doctor.R.id.tv_submit_verified -> {
                val isAgree = findViewById<CheckBox>(R.id.cb_agree_verified).isChecked
                if (!isAgree) {
                    showCenterToast("请同意狄普医生协议")
                    return
                }
                if (TextUtils.isEmpty(mJobCard)) {
                    showCenterToast("请上传医师职业证")
                    return
                }
                if (TextUtils.isEmpty(mDoctorCard)) {
                    showCenterToast("请上传医师资格证")
                    return
                }

                if (TextUtils.isEmpty(mIDCardPositive)) {
                    showCenterToast("请上传身份证正面")
                    return
                }

                if (TextUtils.isEmpty(mIDCardNative)) {
                    showCenterToast("请上传身份证反面")
                    return
                }

                // Resets per-submit state so a retry starts counting from zero.
                index = 0
                var i = 0
                var names = StringBuilder()
                mCardList.clear()
                imgUrls.clear()
                zipFileList.clear()
                mCardList.add(mIDCardPositive)
                mCardList.add(mIDCardNative)
                mCardList.add(mJobCard)
                mCardList.add(mDoctorCard)
                // Builds one generated name per path, numbered 1 to 4, each with that path's
                // extension and followed by a comma. Four paths yield four entries, and
                // substringBeforeLast drops the trailing comma.
                for (cardPath in mCardList) {
                    names.append(InstantMessagingUtil.getImUserName(++i))
                            .append(".").append(FileUtils.getFileExtension(cardPath))
                    names.append(",")
                }
                // The dialog shown here stays up through token fetch, compression and upload. The
                // later showLoading in onStart does nothing while this one is held.
                showLoading()
                mPresenter?.loadQiniuTokens(names.toString().substringBeforeLast(","))
            }

        }
    }

    override fun obtainPresenter(): DoctorVerifiedPresenter {
        return DoctorVerifiedPresenter(ArtUtils.obtainAppComponentFromContext(this),
                this@DoctorVerifiedActivity)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_verified
    }

    /**
     * Fills the grid with one placeholder per title in the resource array. It uses
     * mVerifiedAdapter, so initView must already have run or the lateinit access throws.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val arrayList = arrayListOf<MultiItemEntity>()
        mVerifiedList = resources.getStringArray(R.array.array_verified_doctor_cards)
        var tv_verified_des = findViewById<TextView>(R.id.tv_verified_des)
        tv_verified_des.text = resources.getString(R.string.txt_verified_doctor_des)
        for (title in mVerifiedList) {
            arrayList.add(VerifiedEntity(title))
        }
        mVerifiedAdapter.setNewData(arrayList)
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this@DoctorVerifiedActivity)
        var tv_toolbar_title = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        tv_toolbar_title.text = "医生实名认证"
        mRequestCodeList = resources.getIntArray(R.array.array_doctor_request_code)
        findViewById<TextView>(R.id.tv_verified_protocol).setOnClickListener(this@DoctorVerifiedActivity)
        var tv_submit_verified = findViewById<TextView>(R.id.tv_submit_verified)
        tv_submit_verified.setOnClickListener(this@DoctorVerifiedActivity)
        findViewById<RecyclerView>(R.id.recycler_view_verified).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler_view_verified).addItemDecoration(CommonItemDecoration(100))
        mVerifiedAdapter = VerifiedAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_verified).adapter = mVerifiedAdapter
        // The item position indexes mRequestCodeList, so the resource array needs at least as many
        // entries as there are grid items.
        mVerifiedAdapter.setOnItemClickListener { _, _, i -> selectPictures(mRequestCodeList[i]) }
    }

    /**
     * The argument is a request code, passed through to forResult and returned in
     * onActivityResult.
     */
    private fun selectPictures(position: Int) {
        requestAppPermissions(this, mPresenter?.rxErrorHandler,
                true, arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // The picker opens only when the requested permissions are granted; nothing happens
            // otherwise.
            if (it) {
                // maxSelectable(1) means onActivityResult reads only the first path. capture(true)
                // also allows taking a photo, stored through the package's file provider.
                Matisse.from(this@DoctorVerifiedActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .addFilter(ImageFileFilter())
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "$packageName.file.provider", null))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(CustomGlideEngine())
                        .forResult(position)
            }
        }
    }

    inner class VerifiedAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
        init {
            addItemType(874321, R.layout.item_verified_add)
            addItemType(874322, R.layout.item_verified_photo)
        }

        /**
         * Branches on view type and casts. Items of the first type must be VerifiedEntity and
         * items of the second VerifiedPhotoEntity, or the cast throws.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
            when (helper.itemViewType) {
                874321 -> {
                    val verifiedEntity = item as VerifiedEntity
                    helper.setText(R.id.tv_verified_sub_title, verifiedEntity.title)
                    helper.setText(R.id.tv_verified_title, verifiedEntity.title)
                }
                874322 -> {
                    val verifiedPhotoEntity = item as VerifiedPhotoEntity
                    ImageLoaderUtil.loadImg(mContext, helper.getView(R.id.iv_verified_picture), verifiedPhotoEntity.photo)
                    helper.setText(R.id.tv_verified_name, verifiedPhotoEntity.title)
                }
            }
        }

    }

    /**
     * Ignores cancelled or empty results. For a matching code, the slot's entry is removed and a
     * photo entity with the same title is inserted at the same index. Positions therefore stay 0
     * to 3, and picking again for a slot replaces its photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val obtainPathResult = Matisse.obtainPathResult(data)
            if (!obtainPathResult.isNullOrEmpty()) {
                if (requestCode == REQUEST_CODE_CHOOSE_WORK && resultCode == Activity.RESULT_OK) {
                    mJobCard = obtainPathResult[0]
                    mVerifiedAdapter.remove(2)
                    mVerifiedAdapter.addData(2, VerifiedPhotoEntity(obtainPathResult[0], mVerifiedList[2]))
                } else if (requestCode == REQUEST_CODE_CHOOSE_DOCTOR && resultCode == Activity.RESULT_OK) {
                    mDoctorCard = obtainPathResult[0]
                    mVerifiedAdapter.remove(3)
                    mVerifiedAdapter.addData(3, VerifiedPhotoEntity(obtainPathResult[0], mVerifiedList[3]))
                } else if (requestCode == REQUEST_CODE_CHOOSE_IDCARD_POSITIVE && resultCode == Activity.RESULT_OK) {
                    mIDCardPositive = obtainPathResult[0]
                    mVerifiedAdapter.remove(0)
                    mVerifiedAdapter.addData(0, VerifiedPhotoEntity(obtainPathResult[0], mVerifiedList[0]))
                } else if (requestCode == REQUEST_CODE_CHOOSE_IDCARD_NATIVE && resultCode == Activity.RESULT_OK) {
                    mIDCardNative = obtainPathResult[0]
                    mVerifiedAdapter.remove(1)
                    mVerifiedAdapter.addData(1, VerifiedPhotoEntity(obtainPathResult[0], mVerifiedList[1]))
                }
            }
        }

    }

    /**
     * 这里先压缩图片
     */
    private fun zipImgs(data: QiniuTokenEntity) {

        // Compresses all four paths. Each onSuccess adds a file and bumps index; when index equals
        // the list size, the key pairs are mapped into params and the uploads start.
        Luban.with(this)
                .load(mCardList)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        index++
                        zipFileList.add(file)
                        if (index == mCardList.size) {
                            // Four key pairs map in mCardList order: 0 to front, 1 to back, 2 to
                            // the job card path's qualificationPic and 3 to the doctor card path's
                            // licensePic. With two pairs, only the ID fields are set.
                            if (data.keyPairs.size == 4) {
                                params["idPicFront"] = data.keyPairs[0].uploadFileName
                                params["idPicBack"] = data.keyPairs[1].uploadFileName
                                params["qualificationPic"] = data.keyPairs[2].uploadFileName
                                params["licensePic"] = data.keyPairs[3].uploadFileName
                            } else if (data.keyPairs.size == 2) {
                                params["idPicFront"] = data.keyPairs[0].uploadFileName
                                params["idPicBack"] = data.keyPairs[1].uploadFileName
                            }

                            // Starts one upload per key pair, pairing zipFileList[i] with
                            // keyPairs[i]. The pair count is passed as num for each upload
                            // callback to compare against.
                            for (index in 0 until data.keyPairs.size) {
                                uploadImgs2QiNiu(zipFileList[index], data.token, data.keyPairs[index].uploadFileName, data.keyPairs.size)
                            }
                        }
                    }

                    // A compression error hides the dialog; the counter is reset on the next
                    // submit.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        showCenterToast("压缩出错")
                    }

                    override fun onStart() {
                        showLoading()
                    }

                }).launch()

    }


    /**
     * 上传图片到七牛
     */
    private fun uploadImgs2QiNiu(file: File, token: String, uploadFileName: String, num: Int) {
        // Each success appends its URL. When the count equals num, the dialog is hidden, the name
        // and ID number from the launch Intent are added, and the form goes to the presenter under
        // Token.userId.
        QiniuUpload.uploadFile2QiNiu(file, token, uploadFileName, object : QiniuCallback {
            override fun fileUploadSuccess(url: String) {
                imgUrls.add(url)
                if (imgUrls.size == num) {
                    hideLoading()
                    val name = intent.getStringExtra(KEY_EXTRA_NAME)
                    val idCard = intent.getStringExtra(KEY_EXTRA_ID_CARD)
                    params["name"] = name
                    params["cid"] = idCard
                    mPresenter?.uploadCertification(Token.userId, params)
                }
            }

            // A failed upload shows its message and hides the dialog; imgUrls then cannot reach
            // num in this round.
            override fun fileUploadFail(message: String) {
                showCenterToast(message)
                hideLoading()
            }

            // Upload progress is ignored.
            override fun fileUploadProgress(percent: Double) {
            }

        })
    }

    /**
     * The fragment is created while none is held; hideLoading dismisses it and drops the
     * reference, so the next call shows a new one.
     */
    override fun showLoading() {
        if (mLoadingFragment == null) {
            mLoadingFragment = LoadingFragment.getInstance()
            mLoadingFragment?.show(supportFragmentManager)
        }
    }

    /**
     * Clearing the reference lets the next showLoading create a fresh fragment.
     */
    override fun hideLoading() {
        mLoadingFragment?.dismiss()
        mLoadingFragment = null
    }

}
