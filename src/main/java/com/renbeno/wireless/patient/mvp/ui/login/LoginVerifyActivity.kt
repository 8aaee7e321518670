/*
 * Runs a login screen where the user signs in with a mobile number and an SMS verification code,
 * or through WeChat. Every edit in the two input fields is pushed into LoginViewModel. The screen
 * then observes the view model's LiveData to enable buttons, run the resend countdown and react to
 * login results. Code login and WeChat login only start once the consent checkbox is selected. A
 * result carrying a WeChat openId goes on to LoginBindingActivity; any other result goes through
 * loginSuccess.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.KeyboardUtils
import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TDAccount
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.getMessage
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.loginEMToMain
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlin.text.appendln

class LoginVerifyActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_verificate_login

    override val showLogoutPopup: Boolean = false

    /**
     * All form values and button actions go through this view model, and its LiveData is the only
     * path by which results come back to the views.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without LinkMovementMethod the ClickableSpans below would be drawn but would not respond
        // to taps.
        findViewById<TextView>(R.id.textProtocol).movementMethod = LinkMovementMethod.getInstance()

        // The selected flag of ivCheck is the only consent state, and both the code-login and
        // WeChat buttons read it before acting.
        findViewById<ImageView>(R.id.ivCheck).setOnClickListener {
            findViewById<ImageView>(R.id.ivCheck).isSelected = !findViewById<ImageView>(R.id.ivCheck).isSelected
        }

        val ss = ForegroundColorSpan(Color.parseColor("#0562CC"))
        val builder = SpannableStringBuilder()
        builder.append("我已阅读和同意")
        builder.append("《用户注册协议》",object :UnderlineClickableSpan(){
            override fun onClick(widget: View) {
                CommonWebActivity.actionWeb(this@LoginVerifyActivity, "https://api.patient-app.example:9999/#/mine/set/agreement?tag=5")
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("《法律声明及隐私权政策》", object :UnderlineClickableSpan(){
            override fun onClick(widget: View) {
                CommonWebActivity.actionWeb(this@LoginVerifyActivity, "https://api.patient-app.example:9999/#/mine/set/agreement?tag=2")
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The line break puts the third agreement link on its own line.
        builder.appendln()
        builder.append("《咨询服务购买协议》", object :UnderlineClickableSpan(){
            override fun onClick(widget: View) {
                CommonWebActivity.actionWeb(this@LoginVerifyActivity, "https://api.patient-app.example:9999/#/mine/set/agreement?tag=7")
            }
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The colour span starts after the prefix, so the prefix keeps the default colour while
        // all three links and the line break turn blue. For example, the prefix is 7 characters,
        // so the span runs from index 7 to builder.length.
        builder.setSpan(ss, "我已阅读和同意".length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        findViewById<TextView>(R.id.textProtocol).text = SpannedString(builder)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // The password screen receives whatever is currently in the mobile field under the
        // "mobile" key.
        findViewById<AppCompatTextView>(R.id.buttonLoginWithPassword).setOnClickListener {
            val intent = Intent(this, LoginPasswordActivity::class.java)
            intent.putExtra("mobile", "${findViewById<AppCompatEditText>(R.id.editMobile).text}")
            startActivity(intent)
        }

        findViewById<FrameLayout>(R.id.buttonClearMobile).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.editMobile).text?.clear()
        }

        // The consent check happens only on click, so the button can be enabled while the checkbox
        // is still unselected.
        findViewById<TextView>(R.id.buttonLogin).setOnClickListener {
            if (findViewById<ImageView>(R.id.ivCheck).isSelected){
                login()
            }else{
                toast("请先同意隐私协议和用户注册协议")
            }
        }

        findViewById<AppCompatTextView>(R.id.buttonGetCode).setOnClickListener {
            viewModel.sendLoginVerifyCode()
        }
        findViewById<ImageView>(R.id.buttonLoginByWechat).setOnClickListener {
            if (findViewById<ImageView>(R.id.ivCheck).isSelected){
                viewModel.loginWithWeChat()
            }else{
                toast("请先同意隐私协议和用户注册协议")
            }

        }

        // Only onTextChanged forwards text, so the view model receives every edit, including the
        // programmatic setText at the end of onCreate.
        findViewById<AppCompatEditText>(R.id.editMobile).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.mobile(s.toString())
            }

        })

        // Despite its id, this field holds the SMS verification code.
        findViewById<AppCompatEditText>(R.id.editPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.verifyCode(s.toString())
            }

        })

        viewModel.getVerifyCodeButtonEnabled.observe(this) {
            findViewById<AppCompatTextView>(R.id.buttonGetCode).isEnabled = it
        }

        viewModel.loginButtonEnabled.observe(this) {
            findViewById<TextView>(R.id.buttonLogin).isEnabled = it
        }

        // A non-empty openId means the WeChat account still needs binding, so the token and openId
        // are forwarded and this screen finishes. A null success payload does nothing.
        viewModel.loginSuccess.observe(this) {
            it.loading {
                loading.toggle(it)
            }.success {
                it?.apply {
                    if (!openId.isNullOrEmpty()){
                        val intent = Intent(this@LoginVerifyActivity, LoginBindingActivity::class.java)
                        intent.putExtra("wxAccessToken", accessToken)
                        intent.putExtra("wxOpenId", openId)
                        startActivity(intent)
                        finish()
                    }else {
                        loginSuccess(this)
                    }
                }
            }.failed {
                showCenterToast(it.message)
            }
        }

        viewModel.sendVerifyCode.observe(this) {
            it.loading {
                loading.toggle(it)
            }.completed {
                showCenterToast(it.getMessage())
                findViewById<AppCompatEditText>(R.id.editPassword).requestFocus()
            }.failed {
                showCenterToast(it.message)
            }
        }

        // This observer also writes isEnabled on buttonGetCode, so whichever of it and
        // getVerifyCodeButtonEnabled fires last decides the state. For example, 42 disables the
        // button and shows a 42-second retry label, while 0 re-enables it with the default label.
        viewModel.sendVerifyCodeCounter.observe(this) {
            val button = findViewById<AppCompatTextView>(R.id.buttonGetCode)
            button.isEnabled = it == 0
            button.text = "${if (it > 0) "${it}'s后重试" else "获取验证码"}"
        }

        // This is set after the watchers are attached, so the stored mobile number also reaches
        // viewModel.mobile and the button states can update.
        findViewById<AppCompatEditText>(R.id.editMobile).setText(Token.userMobile)
    }

    private fun login(){
        // The keyboard is hidden before the request so the loading indicator and toasts are not
        // covered.
        KeyboardUtils.hideSoftInput(this)
        viewModel.loginWithVerify()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the loading indicator from outliving the activity.
        loading.dismiss()
    }

    /**
     * 登录成功处理
     */
    fun loginSuccess(data: UserInfoEntity) {
        // The indicator is dismissed in the callback only when loginEMToMain reports a non-null
        // error message; otherwise it stays until onDestroy.
        loading.show()

        // The analytics account name is data.name, falling back to nickname when name is null or
        // empty.
        TCAgent.onLogin(data.mobile, TDAccount.AccountType.TYPE2,
                    if (TextUtils.isEmpty(data.name)) {
                        data.nickname
                    } else data.name)
        loginEMToMain(this, data, data.mobile) {
            if (it != null) {
                loading.dismiss()
                showCenterToast(it)
            }
        }
    }
}
