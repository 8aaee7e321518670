package com.renbeno.wireless.patient.mvp.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TDAccount
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.ui.activity.RegisterVerifyActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.loginEMToMain
import com.renbeno.wireless.patient.utils.showCenterToast

/**
 * The phone-number login screen: mobile and SMS code (layout_verify_code), logging in as soon as an
 * 11-digit mobile and a 6-digit code are entered. The show-password button leads to the password
 * login, which links on to the code login; 注册 leads to the sign-up with nickname and password. toLogin() is the start-up entry its subclass (the
 * splash) calls: with a stored token straight to Main, otherwise to this screen.
 */
open class LoginPhoneNumberActivity : BaseActivity() {

    override val showLogoutPopup: Boolean = false

    private val viewModel: LoginViewModel by viewModels()

    /** A subclass shows its own content (the splash sets its layout itself), so only this class inflates the phone screen. */
    override fun getLayoutId(): Int =
        if (javaClass == LoginPhoneNumberActivity::class.java) R.layout.layout_verify_code else 0

    fun toLogin() {
        if (CurrentUser.isLogin()) {
            MainActivity.actionIndex(this)
        } else {
            startActivity(Intent(this, LoginPhoneNumberActivity::class.java))
        }
        finish()
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        super.initView(savedInstanceState, contentView)
        val editMobile = contentView.findViewById<AppCompatEditText>(R.id.ed_login_input_mobile)
        val editCode = contentView.findViewById<AppCompatEditText>(R.id.ed_login_input_password)
        val buttonGetCode = contentView.findViewById<AppCompatTextView>(R.id.tv_get_verify_code)

        editMobile.hint = "请输入手机号"
        editMobile.inputType = InputType.TYPE_CLASS_PHONE
        editCode.hint = "请输入验证码"
        editCode.inputType = InputType.TYPE_CLASS_NUMBER
        editCode.imeOptions = EditorInfo.IME_ACTION_DONE
        buttonGetCode.text = "获取验证码"

        editMobile.addTextChangedListener(afterChanged { viewModel.mobile(it); loginWhenComplete(editMobile, editCode) })
        editCode.addTextChangedListener(afterChanged { viewModel.verifyCode(it); loginWhenComplete(editMobile, editCode) })
        editCode.setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_DONE && login() }

        contentView.findViewById<FrameLayout>(R.id.fl_login_clear_mobile).setOnClickListener { editMobile.text?.clear() }
        contentView.findViewById<AppCompatImageView>(R.id.iv_login_clear).setOnClickListener { editCode.text?.clear() }
        contentView.findViewById<FrameLayout>(R.id.fl_login_show_password).setOnClickListener {
            startActivity(Intent(this, LoginPasswordActivity::class.java).putExtra("mobile", "${editMobile.text}"))
        }
        buttonGetCode.setOnClickListener { viewModel.sendLoginVerifyCode() }
        // Sign-up with a nickname and a password (the code sign-in above makes an account with neither)
        contentView.findViewById<AppCompatTextView>(R.id.tv_register).setOnClickListener { RegisterVerifyActivity.actionRegisterVerify(this) }

        viewModel.getVerifyCodeButtonEnabled.observe(this) { buttonGetCode.isEnabled = it }
        viewModel.sendVerifyCode.observe(this) {
            it.loading { show -> loading.toggle(show) }
                .completed {
                    showCenterToast(it.message)
                    editCode.requestFocus()
                }.failed { error -> showCenterToast(error.message) }
        }
        viewModel.sendVerifyCodeCounter.observe(this) {
            buttonGetCode.isEnabled = it == 0
            buttonGetCode.text = if (it > 0) "${it}'s后重试" else "获取验证码"
        }
        viewModel.loginSuccess.observe(this) {
            it.loading { show -> loading.toggle(show) }
                .success { data ->
                    data?.let { user ->
                        if (!user.openId.isNullOrEmpty()) {
                            startActivity(Intent(this@LoginPhoneNumberActivity, LoginBindingActivity::class.java)
                                .putExtra("wxAccessToken", user.accessToken)
                                .putExtra("wxOpenId", user.openId))
                            finish()
                        } else {
                            loginSuccess(user)
                        }
                    }
                }.failed { error -> showCenterToast(error.message) }
        }

        // Prefilled after the watchers are attached, so the stored mobile reaches the view model.
        editMobile.setText(Token.userMobile)
    }

    private fun afterChanged(block: (String) -> Unit) = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = block(s?.toString().orEmpty())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private var loginStarted = false

    /** Logs in once, when the mobile and a full 6-digit code are both there (type 2: verify code). */
    private fun loginWhenComplete(editMobile: AppCompatEditText, editCode: AppCompatEditText) {
        val complete = LoginButtonEnabledRule("${editMobile.text}".trim(), "${editCode.text}".trim() to 2)
        if (complete && !loginStarted) login() else if (!complete) loginStarted = false
    }

    private fun login(): Boolean {
        loginStarted = true
        KeyboardUtils.hideSoftInput(this)
        viewModel.loginWithVerify()
        return true
    }

    private fun loginSuccess(data: UserInfoEntity) {
        loading.show()
        TCAgent.onLogin(data.mobile, TDAccount.AccountType.TYPE2,
            if (TextUtils.isEmpty(data.name)) data.nickname else data.name)
        loginEMToMain(this, data, data.mobile) {
            if (it != null) {
                loading.dismiss()
                showCenterToast(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the phone screen itself ever shows the loading popup.
        if (getLayoutId() != 0) loading.dismiss()
    }
}
