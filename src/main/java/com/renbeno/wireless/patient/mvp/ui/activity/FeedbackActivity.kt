/*
 * Lets the user write a problem description, attach picked or captured images, and submit it as
 * feedback through FeedbackPresenter. Submit first checks the text. With no images it sends the
 * content directly. With images it asks the presenter for upload tokens, and getTokenSuccess
 * compresses the images with Luban. Each image is then uploaded, and once every upload reports a
 * URL the content and the joined URLs are sent together. The grid adapter holds the picked images
 * plus at most one "add photo" item, which is removed when the grid is full and restored when an
 * image is deleted.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.FeedbackContract
import com.renbeno.wireless.patient.mvp.model.entity.AddEntity
import com.renbeno.wireless.patient.mvp.model.entity.FeedBackEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.mvp.presenter.FeedbackPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuCallback
import com.renbeno.wireless.patient.utils.QiniuUpload
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_feedback.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class FeedbackActivity : BaseMVPActivity<FeedbackPresenter>(), FeedbackContract.View, View.OnClickListener {


    /**
     * Called by the presenter once the feedback request succeeds; closing the screen is the only
     * confirmation shown.
     */
    override fun feedBackSuccess() {
        finish()
    }

    override fun feedBackFailed(message: String) {
        showMessage(message)
    }

    /**
     * Second stage of an image submission: the token response carries the upload token and
     * per-file key pairs, and fileList is passed through unchanged so zipImgs can pair them by
     * index.
     */
    override fun getTokenSuccess(data: QiniuTokenEntity, fileList: List<String>) {
        zipImgs(data, fileList)
    }

    override fun getTokenFailed(message: String) {
        showMessage(message)
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }

            R.id.tv_save_data -> {
                // Validation uses the trimmed text, while the counter under the field shows the
                // untrimmed length, so the two can differ.
                val content = ed_problem_content.text.trim().toString()
                if (TextUtils.isEmpty(content)) {
                    showCenterToast("问题描述不能为空~")
                    return
                }
                // Bounds are inclusive: 16 and 200 characters pass, 15 or 201 are rejected.
                if (content.length !in 16..200) {
                    showCenterToast("提交问题描述必须在16-200之间~")
                    return
                }

                // Only picked images are returned here; the "add photo" item is skipped by
                // getFileList.
                val fileList = mFeedBackAdapter.getFileList()
                if (fileList.isNotEmpty()) {

                    // Builds one comma-separated list of names, numbering from 1 because of the
                    // prefix increment. For "a.jpg" and "b.png" this gives "<name 1>.jpg,<name
                    // 2>.png,", and substringBeforeLast drops the trailing comma.
                    var index = 0
                    var imgNames = StringBuilder()
                    for (path in fileList) {
                        imgNames.append("${InstantMessagingUtil.getImUserName(++index)}.${FileUtils.getFileExtension(path)}")
                        imgNames.append(",")
                    }
                    imgNames.toString().substringBeforeLast(",").let {
                        mPresenter?.loadQiniuTokens(it, fileList)
                    }
                } else {
                    // With no images only "content" is sent; the "attachment" key is added only on
                    // the upload path.
                    val map = HashMap<String, Any>()
                    map["content"] = content
                    mPresenter?.feedback(map)
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        tv_toolbar_title.text = resources.getString(R.string.txt_feedback)

        tv_save_data.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)

        // Three columns per row; the adapter keeps the grid to four items at most, including the
        // "add photo" item.
        recycler_view_feedback.layoutManager = GridLayoutManager(this, 3)
        recycler_view_feedback.addItemDecoration(CommonItemDecoration(0, 0, 10, 10))
        mFeedBackAdapter = FeedBackAdapter()
        recycler_view_feedback.adapter = mFeedBackAdapter

        ed_problem_content.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                tv_problem_size.text = "${s?.length ?: 0}/200"

            }
        })

        mFeedBackAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.fl_photo_add -> {
                    selectPictures()
                }
                // Deleting an image frees a slot, so the "add photo" item is appended at the end
                // if it had been removed when the grid was full.
                R.id.iv_feedback_delete -> {
                    mFeedBackAdapter.remove(position)
                    if (!mFeedBackAdapter.showAdd()) {
                        mFeedBackAdapter.addData(AddEntity())
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Seeds the grid with the single "add photo" item; initView must already have created the
        // adapter.
        mFeedBackAdapter.addData(AddEntity())
    }

    private fun selectPictures() {
        requestAppPermissions(mPresenter?.rxErrorHandler, statePermission = true, permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The picker runs only when the permission callback reports true; a denial does
            // nothing here.
            if (it) Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .capture(true)
                    .captureStrategy(CaptureStrategy(true, "${this.packageName}.file.provider", null))
                    .maxSelectable(4 - mFeedBackAdapter.data.size)
                    .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(CustomGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)
        }

    }

    /**
     * Shared between upload callbacks; its size is compared with the file count to detect that
     * every upload has finished.
     */
    private val imgUrls = arrayListOf<String>()

    private fun zipImgs(data: QiniuTokenEntity, fileList: List<String>) {
        var index = 0
        var zipFileList = arrayListOf<File>()
        // Cleared before each compression run so a repeated submission starts counting uploads
        // from zero.
        imgUrls.clear()
        Luban.with(this)
                .load(fileList)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        index++
                        zipFileList.add(file)
                        // Uploads start only after all files are compressed. Compressed file i is
                        // paired with keyPairs[i], so the token response must contain at least as
                        // many key pairs as fileList has entries.
                        if (index == fileList.size) {
                            for (i in 0 until fileList.size) {
                                uploadImgs2QiNiu(zipFileList[i], data.token, data.keyPairs[i].uploadFileName, fileList.size)
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        showCenterToast("压缩出错")
                    }

                    override fun onStart() {
                        // Loading is shown when compression starts and hidden in the upload
                        // callbacks, either after the last success or on a failure.
                        showLoading()
                    }

                }).launch()

    }

    private fun uploadImgs2QiNiu(file: File, token: String, uploadFileName: String, num: Int) {
        QiniuUpload.uploadFile2QiNiu(file, token, uploadFileName, object : QiniuCallback {
            override fun fileUploadSuccess(url: String) {
                // Callbacks append in the order they arrive, so the joined URL order follows
                // upload completion.
                imgUrls.add(url)
                if (imgUrls.size == num) {
                    hideLoading()
                    val map = HashMap<String, Any>()
                    // The content is read from the field again when the last upload finishes, not
                    // taken from the value that was validated at submit time.
                    map["content"] = ed_problem_content.text.trim().toString()

                    if (imgUrls.isNotEmpty()) {
                        var strBuild = StringBuilder()
                        imgUrls.forEach {
                            strBuild.append(it)
                            strBuild.append(",")
                        }
                        // Joins the URLs with commas and drops the trailing comma, e.g. "u1,u2,"
                        // becomes "u1,u2".
                        strBuild.toString().substringBeforeLast(",").let { urls ->
                            map["attachment"] = urls
                        }
                    }
                    mPresenter?.feedback(map)
                }
            }

            override fun fileUploadFail(message: String) {
                showCenterToast(message)
                hideLoading()
            }

            override fun fileUploadProgress(percent: Double) {

            }
        })
    }

    private lateinit var mFeedBackAdapter: FeedBackAdapter

    /**
     * Picked paths are appended after the existing items, so the "add photo" item stays ahead of
     * newly added images.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            Matisse.obtainPathResult(data).forEach {
                mFeedBackAdapter.addData(FeedBackEntity(it))
            }
            if (mFeedBackAdapter.data.size == 4) {
                // full: drop the "add photo" item, wherever it sits
                mFeedBackAdapter.remove(mFeedBackAdapter.data.indexOfFirst { it.itemType == 34592 })
            }
        }
    }

    override fun obtainPresenter(): FeedbackPresenter {
        return FeedbackPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    companion object {
        /**
         * Identifies the picker's result in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 7766

        fun actionFeedBack(activity: Activity) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    // item types: 34593 = picked image, 34592 = "add photo" button
    inner class FeedBackAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
        init {
            addItemType(34593, R.layout.item_feedback)
            addItemType(34592, R.layout.item_photo_add)
        }

        /**
         * Only the "add photo" cell and the image's delete icon get child click listeners, which
         * are the two ids handled in initView.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when (helper.itemViewType) {
                34592 -> {
                    helper.addOnClickListener(R.id.fl_photo_add)
                }
                34593 -> {
                    val feedBackEntity = item as FeedBackEntity
                    // For picked images the thumb field holds the local file path, which
                    // getFileList also returns for upload.
                    ImageLoaderUtil.loadImg(mContext, helper.getView<ImageView>(R.id.iv_feedback_thumb), feedBackEntity.thumb)
                    helper.addOnClickListener(R.id.iv_feedback_delete)
                }
            }
        }

        /**
         * Returns the image paths in grid order, leaving out the "add photo" item; its result is
         * empty when only that item is present.
         */
        fun getFileList(): MutableList<String> {
            var files = mutableListOf<String>()
            data.forEach {
                if (it.itemType != 34592) {
                    it as FeedBackEntity
                    files.add(it.thumb)
                }
            }
            return files
        }

        /**
         * True while the "add photo" item is in the grid; used after a deletion to decide whether
         * to restore it.
         */
        fun showAdd(): Boolean {
            data.forEach {
                if (it.itemType == 34592) {
                    return true
                }
            }
            return false
        }
    }
}
