/*
 * Edits a team's name, introduction and picture, then sends the changes through the presenter. On
 * save, both fields must be non-empty. If a local picture was picked, the flow shows loading,
 * requests an upload token, compresses the image with Luban, uploads it with QiniuUpload, and
 * calls submitData with the returned URL. Without a new picture it submits the original icon URL
 * instead. updateSuccess posts EventRefreshMyTeam(true) and finishes. mFilePath, mOriginThumb and
 * mLoadingFragment carry state between these asynchronous steps.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.UriUtils
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.EditTeamContract
import com.renbeno.wireless.patient.mvp.model.entity.MyTeamEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshMyTeam
import com.renbeno.wireless.patient.mvp.presenter.EditTeamPresenter
import com.renbeno.wireless.patient.mvp.ui.dialog.LoadingFragment
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.QiniuCallback
import com.renbeno.wireless.patient.utils.QiniuUpload
import com.renbeno.wireless.patient.utils.selectPicFromLocal
import com.renbeno.wireless.patient.utils.showCenterToast
import java.io.File
import kotlinx.android.synthetic.main.activity_edit_team.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class EditTeamActivity : BaseMVPActivity<EditTeamPresenter>(), EditTeamContract.View,
    View.OnClickListener {

    /**
     * Set only in onActivityResult. When non-empty, saving takes the compress-and-upload path
     * instead of reusing the original icon.
     */
    private var mFilePath: String? = null

    /**
     * Filled from the intent's entity icon and resubmitted as teamPic when no new picture is
     * chosen. If it stays empty, teamPic is left out of the request.
     */
    private var mOriginThumb: String = ""
    /**
     * Non-null while the loading dialog is shown. showLoading checks this to avoid stacking
     * dialogs, and hideLoading clears it.
     */
    private var mLoadingFragment: LoadingFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_edit_team

    companion object {
        /**
         * Request code for the picture picker, matched in onActivityResult.
         */
        const val REQUEST_CODE_LOCAL: Int = 6688
        const val EXTRA_MYTEAM_DATA = "extra_myteam_data"

        /**
         * The entity is optional. With null, the screen opens with empty fields and no picture.
         */
        fun actionEditTeam(activity: Activity, myTeamEntity: MyTeamEntity? = null) {
            val intent = Intent(activity, EditTeamActivity::class.java)
            intent.putExtra(EXTRA_MYTEAM_DATA, myTeamEntity)
            activity.startActivity(intent)
        }
    }

    override fun handleMessage(message: Message) {
        super<EditTeamContract.View>.handleMessage(message)
    }

    /**
     * Receiving a token starts compression. The upload itself only begins after Luban finishes.
     */
    override fun getTokenSuccess(data: QiniuTokenEntity) {
        zipImgs(data)
    }

    override fun updateSuccess() {
        //更新我的团队数据
        EventBus.getDefault().post(EventRefreshMyTeam(true))
        finish()
    }

    override fun updateFailed(message: String) {
        showCenterToast(message)
    }

    /**
     * 压缩照片
     */
    private fun zipImgs(data: QiniuTokenEntity) {
        // Compresses the picked file. The upload name comes from the first keyPairs entry, so the
        // token response must hold at least one pair.
        Luban.with(this)
            .load(mFilePath)
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    if (file != null) {
                        uploadImgs2QiNiu(
                            file, data.token, data.keyPairs[0].uploadFileName
                        )
                    }
                }

                override fun onStart() {
                }

                override fun onError(e: Throwable?) {
                    showMessage("上传出错~")
                    hideLoading()
                }
            })
            .launch()
    }

    private fun uploadImgs2QiNiu(file: File, token: String, uploadFileName: String) {
        QiniuUpload.uploadFile2QiNiu(file, token, uploadFileName, object : QiniuCallback {
            override fun fileUploadFail(message: String) {
                showCenterToast(message)
                hideLoading()
            }

            // Loading is hidden before submitData runs, so the update request itself shows no
            // dialog.
            override fun fileUploadSuccess(url: String) {
                hideLoading()
                submitData(url)
            }

            override fun fileUploadProgress(percent: Double) {
            }

        })
    }

    /**
     * teamPic is added only for a non-empty URL. Lengths are checked on the untrimmed text: a
     * 16-character name passes, while a 17-character one is rejected. The untrimmed values are
     * what gets sent.
     */
    private fun submitData(url: String? = "") {
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(url)) {
            map["teamPic"] = url!!
        }
        val teamName = ed_team_name.text.toString()
        val introduction = ed_team_introInfo.text.toString()
        if (teamName.length > 16) {
            showCenterToast("团队名称必须小于16个字符")
            return
        }
        if (introduction.length > 200) {
            showCenterToast("团队简介必须小于200个字符")
            return
        }
        map["name"] = teamName
        map["description"] = introduction
        mPresenter?.updateDoctorTeamInfo(map)
    }

    override fun getTokenFailed(message: String) {
        showMessage(message)
        hideLoading()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
            com.renbeno.wireless.doctor.R.id.iv_team_thumb -> selectPicFromLocal(this, REQUEST_CODE_LOCAL)
            com.renbeno.wireless.doctor.R.id.tv_save_team -> {//完成编辑并保存
                // Trimmed copies are used only for the emptiness checks, so a name of only spaces
                // is refused here.
                val teamName: String = ed_team_name.text.trim().toString()
                val teamIntro: String = ed_team_introInfo.text.trim().toString()
                if (TextUtils.isEmpty(teamName)) {
                    showCenterToast("请输入团队名称~")
                    return
                }

                if (TextUtils.isEmpty(teamIntro)) {
                    showCenterToast("请输入团队简介~")
                    return
                }
                if (!TextUtils.isEmpty(mFilePath)) {
                    showLoading()
                    // The upload name is the value of InstantMessagingUtil.getImUserName(1) plus
                    // the file extension. For example, "abc" and ".../p.jpg" give "abc.jpg".
                    mPresenter?.loadQiniuTokens(
                        InstantMessagingUtil.getImUserName(1) + "." + FileUtils.getFileExtension(
                            mFilePath
                        )
                    )
                } else {
                    // Reuses the existing icon URL. If it is empty, submitData omits teamPic.
                    submitData(mOriginThumb)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_save_team.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        iv_team_thumb.setOnClickListener(this)
        ed_team_introInfo.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Live counter against the 200-character limit that submitData enforces. For
                // example, 35 typed characters show "35/200".
                tv_input_size.text = "${s?.length ?: 0}/200"
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, which leaves every field blank and mOriginThumb empty.
        val data: MyTeamEntity? = intent.getSerializableExtra(EXTRA_MYTEAM_DATA) as MyTeamEntity?
        data?.run {
            ed_team_introInfo.setText(introduction)
            ed_team_name.setText(teamName)
            mOriginThumb = icon
            if (!TextUtils.isEmpty(mOriginThumb)) {
                ImageLoaderUtil.loadImg(this@EditTeamActivity, iv_team_thumb, mOriginThumb)
                // Hides the add-picture placeholder once an existing picture is displayed.
                ll_add_team_thumb.visibility = View.GONE
            }
        }
    }

    override fun obtainPresenter(): EditTeamPresenter? =
        EditTeamPresenter(ArtUtils.obtainAppComponentFromContext(this), this)


    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * 处理本地图片选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LOCAL -> {
                if (data?.data != null) {
                    ll_add_team_thumb.visibility = View.GONE
                    // A later pick replaces the earlier path, so only the last chosen image is
                    // uploaded.
                    mFilePath = UriUtils.uri2File(data.data!!).absolutePath
                    ImageLoaderUtil.loadImg(this, iv_team_thumb as ImageView, mFilePath ?: "")
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        //关闭键盘
        KeyboardUtils.hideSoftInput(this)
    }


    override fun showLoading() {
        if (mLoadingFragment == null) {
            mLoadingFragment = LoadingFragment.getInstance()
            mLoadingFragment?.show(supportFragmentManager)
        }
    }

    /**
     * Safe to call repeatedly. With no dialog shown, it only resets the field to null.
     */
    override fun hideLoading() {
        mLoadingFragment?.dismiss()
        mLoadingFragment = null
    }

}
