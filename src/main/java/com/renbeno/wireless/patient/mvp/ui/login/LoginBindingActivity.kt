/*
 * Runs a login screen where the user types a mobile number and a verification code. Each keystroke
 * is passed to LoginViewModel, and the screen observes the view model's LiveData to enable
 * buttons, show toasts and run a countdown on the get-code button. Tapping confirm calls
 * loginWithWeChat with the two strings taken from the intent extras. A Success result that carries
 * data is passed to loginEMToMain.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.observe
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.utils.loginEMToMain
import com.renbeno.wireless.patient.utils.showCenterToast

class LoginBindingActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * The lazy value is read only on first access, at the confirm click, so a missing extra throws
     * there through !! rather than at startup.
     */
    private val wxAccessToken: String by lazy { intent.getStringExtra("wxAccessToken")!! }
    private val wxOpenId: String by lazy { intent.getStringExtra("wxOpenId")!! }

    override fun getLayoutId(): Int = R.layout.activity_binding_login
    override val showLogoutPopup: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        //输入手机号
        findViewById<AppCompatEditText>(R.id.editMobile).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text is sent on every change; a null CharSequence would become
                // the text "null".
                viewModel.mobile(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        //输入验证码
        findViewById<AppCompatEditText>(R.id.editPassword).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.verifyCode(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        //获取验证码按钮是否可点
        viewModel.getVerifyCodeButtonEnabled.observe(this) {
            // The counter observer also sets this button's enabled state, so whichever LiveData
            // emits last decides it.
            findViewById<AppCompatTextView>(R.id.buttonGetCode).isEnabled = it
        }

        //登录/注册按钮是否可点
        viewModel.loginButtonEnabled.observe(this) {
            findViewById<TextView>(R.id.buttonConfirm).isEnabled = it
        }

        viewModel.loginSuccess.observe(this) { result ->
            result.takeIf { it is Result.Success }?.let {
                // A Success with null data ends here without any toast.
                val data = (it as Result.Success<UserInfoEntity>).data ?: return@let
                loginEMToMain(data, data.mobile) {
                    // Only a non-null value passed back by loginEMToMain is shown as a toast.
                    if (it != null) {
                        it.showCenterToast()
                    }
                }
            }
            // This is checked separately from the Success branch above, so a failed result only
            // shows its message.
            result.failed { it.message.showCenterToast() }
        }

        //验证码发送结果
        viewModel.sendVerifyCode.observe(this) { result ->
            result.completed {
                result.message.showCenterToast()
                // After the code is sent, focus moves to the code field so the user can type it
                // next.
                findViewById<AppCompatEditText>(R.id.editPassword).requestFocus()
            }.failed { it.message.showCenterToast() }
        }

        //获取验证码计数器
        viewModel.sendVerifyCodeCounter.observe(this) {
            it.toInt().run {
                // For example, 30 disables the button and shows "30's后重试", while 0 enables it and
                // shows "获取验证码". A negative value leaves the button disabled but shows "获取验证码".
                findViewById<AppCompatTextView>(R.id.buttonGetCode).isEnabled = this == 0
                findViewById<AppCompatTextView>(R.id.buttonGetCode).text =
                    if (this > 0) "${this}'s后重试" else "获取验证码"
            }
        }

        //登录/注册
        findViewById<TextView>(R.id.buttonConfirm).setOnClickListener {
            viewModel.loginWithWeChat(wxAccessToken, wxOpenId)
        }

        //获取验证码
        findViewById<AppCompatTextView>(R.id.buttonGetCode).setOnClickListener {
            viewModel.sendRegisterVerifyCode()
        }

    }

}
