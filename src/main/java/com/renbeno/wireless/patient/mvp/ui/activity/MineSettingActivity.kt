/*
 * Shows the settings screen: it wires each row to navigation, popups or presenter calls, and
 * reacts to presenter callbacks for version checks and logout. Clicks registered in initView all
 * go through onClick, which switches on the view id. The presenter reports back through the
 * IndexContract.View methods, and user messages go through showMessage as centered toasts. The
 * chat switch follows the doctorImStatus observable of the user view model: the observer sets the
 * switch from server data and reverts it on failure after a user toggle. Only then does it
 * reattach the listener that sends changes. initView sets up listeners and the observer, while
 * initData and onResume fill in status labels.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toAppNotificationSettings
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.push.unionPush
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.IndexContract
import com.renbeno.wireless.patient.mvp.model.entity.BannerData
import com.renbeno.wireless.patient.mvp.model.entity.IndexDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity
import com.renbeno.wireless.patient.mvp.presenter.IndexPresenter
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.UpdateTipPopup
import com.renbeno.wireless.patient.mvp.ui.share.SharePopupView
import com.renbeno.wireless.patient.mvp.ui.user.UserViewModel
import com.renbeno.wireless.patient.mvp.ui.user.VerifiedNameCardActivity
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.logout
import com.renbeno.wireless.patient.utils.showCenterToast
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * Serves both as the presenter's view and as the single click listener shared by every settings
 * row.
 */
class MineSettingActivity : BaseMVPActivity<IndexPresenter>(), IndexContract.View,
    View.OnClickListener {

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Set to true on the first user change of the chat switch and not cleared here; the failure
     * branch in the observer reads it to decide whether to flip the switch back.
     */
    private var chatToggledByUser = false

    /**
     * These overrides only forward to the default bodies; the qualified super selects the
     * implementation from IndexContract.View.
     */
    override fun handleMessage(message: Message) {
        super<IndexContract.View>.handleMessage(message)
    }

    override fun loadHotFailed(message: String) {
        super<IndexContract.View>.loadHotFailed(message)
    }

    override fun loadHotSuccess(data: List<String>) {
        super<IndexContract.View>.loadHotSuccess(data)
    }

    override fun loadIndexBannerFailed(message: String) {
        super<IndexContract.View>.loadIndexBannerFailed(message)
    }

    override fun loadIndexBannerSuccess(data: List<BannerData>) {
        super<IndexContract.View>.loadIndexBannerSuccess(data)
    }

    override fun loadIndexDoctorFailed(message: String) {
        super<IndexContract.View>.loadIndexDoctorFailed(message)
    }

    override fun loadIndexDoctorSuccess(data: List<IndexDoctorDataEntity.ListBean>) {
        super<IndexContract.View>.loadIndexDoctorSuccess(data)
    }

    override fun loadMessageFailed(message: String) {
        super<IndexContract.View>.loadMessageFailed(message)
    }

    override fun loadMessageSuccess(data: List<IndexMsgCategoryEntity>) {
        super<IndexContract.View>.loadMessageSuccess(data)
    }

    /**
     * A null entity is reported the same way as a version that is not newer: as already being the
     * latest version.
     */
    override fun loadAppVersionSuccess(data: UpdateAppVersionEntity?) {
        super.loadAppVersionSuccess(data)
        if (data == null) {
            showMessage("当前已经是最新版本~")
            return
        }
        // 跟当前版本比较
        val appVersion = data.versionCode
        // The version string loses its dots and is compared as an integer against a fixed
        // threshold. For example, "2022.06.01" becomes 20220601, which is larger, so the update
        // popup appears. Any character other than digits and dots makes toInt throw
        // NumberFormatException.
        if (20220529 < appVersion.replace(".", "").toInt()) {
            // When forceUpdate is true, tapping outside and pressing back no longer dismiss the
            // popup, so the user has to act inside it.
            XPopup.Builder(this)
                .dismissOnTouchOutside(!data.forceUpdate)
                .dismissOnBackPressed(!data.forceUpdate)
                .asCustom(UpdateTipPopup(this, data))
                .show()
        } else {
            showMessage("当前已经是最新版本~")
        }
    }

    override fun loadAppVersionFailed(message: String) {
        super.loadAppVersionFailed(message)
        showMessage(message)
    }

    /**
     * Builds the presenter from the application component, with this activity as its view.
     */
    override fun obtainPresenter(): IndexPresenter =
        IndexPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    /**
     * Routes every presenter and version message to a centered toast.
     */
    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    override fun loginOutSuccess() {
        logout(this)
    }

    override fun loginOutFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The confirm callback shows the loading indicator, asks the presenter to log out and
            // unregisters push. The outcome returns through loginOutSuccess or loginOutFailed.
            R.id.tv_exit_login -> {
                XPopup.Builder(this)
                    .asCustom(ConfirmPopup(this, "确认退出登录吗") {
                        loading.show()
                        mPresenter?.loginOut()
                        unionPush.unregister()
                    })
                    .show()
            }
            // Opens verification only while Token.certificated is false; once certified, tapping
            // the row does nothing.
            R.id.tv_card_verify -> {
                // 已认证不可跳转
                if (!Token.certificated) {
                    VerifiedNameCardActivity.actionVerifiedName(this)
                }
            }
            R.id.tv_account_safe -> {
                AccountSafetyActivity.actionAccountSafety(this)
            }
            R.id.tv_about_renbeno -> {
                // 关于
                CommonWebActivity.actionWeb(this, "https://api.health.example:9999/#/mine/set/agreement?tag=3")
            }
            R.id.tv_service_agreement -> {
                // 服务协议
                CommonWebActivity.actionWeb(this, "https://api.health.example:9999/#/mine/set/agreement?tag=15")
            }
            R.id.tv_help_suggest -> {
                FeedbackActivity.actionFeedBack(this)
            }
            R.id.tv_privacy_policy -> {
                // 隐私政策
                CommonWebActivity.actionWeb(this, "https://api.health.example:9999/#/mine/set/agreement?tag=2")
            }
            // The answer comes back through loadAppVersionSuccess or loadAppVersionFailed.
            R.id.tv_check_update -> {
                // 检查更新
                mPresenter?.checkAppVersion()
            }
            R.id.iv_toolbar_back -> {
                finish()
            }
            // The invitation title embeds the app label read from the package manager at click
            // time.
            R.id.tv_invite_download -> {
                // 邀请下载
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        SharePopupView(
                            this,
                            "邀请您下载《${applicationInfo.loadLabel(packageManager)}》",
                            "为医生定制的专用医疗社交APP",
                            "http://www.health.example/download"
                        )
                    )
                    .show()
            }
            else -> {
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_exit_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_card_verify).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_account_safe).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_about_renbeno).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_help_suggest).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_check_update).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_service_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_invite_download).setOnClickListener(this)

        // The listener is removed before the switch is changed from code, so that setting
        // isChecked does not fire another request. It is reattached at the end of every emission.
        userViewModel.doctorImStatus.observe(this) {
            findViewById<SwitchCompat>(R.id.switchChatEnabled).setOnCheckedChangeListener(null)
            if (it is Result.Success<Int>) {
                if (it.data != null) {
                    // A status of 1 turns the switch on and any other value turns it off; null
                    // data leaves the switch as it was.
                    val chatEnabled = it.data.toInt() == 1
                    findViewById<SwitchCompat>(R.id.switchChatEnabled).isChecked =
                        chatEnabled
                }
            }
            // On failure after a user toggle, the switch is inverted to undo the user's change
            // before the error message is shown.
            it.failed { result ->
                if (chatToggledByUser) {
                    findViewById<SwitchCompat>(R.id.switchChatEnabled).isChecked =
                        !findViewById<SwitchCompat>(R.id.switchChatEnabled).isChecked
                }
                showCenterToast(result.message)
            }
            findViewById<SwitchCompat>(R.id.switchChatEnabled)
                .setOnCheckedChangeListener { _, isChecked ->
                    chatToggledByUser = true
                    // Sends the new checked state for the current user; the observer above then
                    // handles whatever the view model emits.
                    userViewModel.doctorImStatus(Token.userId.toLong(), isChecked)
                }
        }
        // The chat row is shown, and its status requested, only for users whose Token.userType is
        // 1.
        findViewById<ConstraintLayout>(R.id.layoutChatEnabled).isVisible =
            Token.userType == 1
        if (Token.userType == 1) {
            userViewModel.doctorImStatus(Token.userId.toLong())
        }

        // 版本显示
        val appVersionStr = "20.22.5 (29)_release"
        // The version label is a fixed string, not read from package info.
        findViewById<TextView>(R.id.tv_app_version).text = appVersionStr

        findViewById<TextView>(R.id.tv_notification_settings)
            .setOnLongClickListener {
                // getSystemService returns null when the class is not a supported system service;
                // that case is turned into an exception here.
                val clipboardManager =
                    ContextCompat.getSystemService(this, ClipboardManager::class.java)
                        ?: throw IllegalArgumentException(
                            "The service name or null if the class is not a supported system service."
                        )
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("Push token", unionPush.pushConfig.pushToken)
                )
                toast("Push Token已复制")
                // Returning true consumes the long press, so the click listener below does not
                // also run.
                true
            }

        findViewById<TextView>(R.id.tv_notification_settings).setOnClickListener {
            toAppNotificationSettings()
        }
    }

    /**
     * Re-read on every resume so the label reflects changes made in the system notification
     * settings that the row above opens.
     */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tv_notification_status).text =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "已开启" else "未开启"
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "设置"
        // Shows the certification state from Token once at setup; it is not refreshed on resume.
        findViewById<TextView>(R.id.tv_verified_state).text =
            if (Token.certificated) "已认证" else "未认证"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_setting
    }

    companion object {
        /**
         * Starts this screen from any given context with a plain explicit intent.
         */
        fun actionMineSetting(context: Context) {
            val intent = Intent(context, MineSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
