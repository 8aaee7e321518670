/*
 * Password login screen. Edits to the mobile and password fields go to LoginViewModel, which
 * decides whether the login button is enabled and publishes each login attempt's result through
 * loginSuccess. The password and WeChat login buttons send a request only while the agreement
 * checkbox ivCheck is selected. A successful result with no openId finishes the login through
 * loginSuccess; one with an openId opens LoginBindingActivity instead.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TDAccount
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.loginEMToMain
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.service.api.Result
import kotlinx.android.synthetic.main.activity_password_login.*

class LoginPasswordActivity : BaseActivity() {

    override val showLogoutPopup: Boolean = false

    private val viewModel: LoginViewModel by viewModels()
    // Uses the "mobile" extra when present and otherwise falls back to Token.userMobile. It is
    // lazy, so it is read once, on first access in onCreate.
    private val mobile: String by lazy {
        intent.getStringExtra("mobile") ?: Token.userMobile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without LinkMovementMethod, taps on the clickable spans below would not reach their
        // onClick.
        textProtocol.movementMethod = LinkMovementMethod.getInstance()
        // The selected state of ivCheck is the only record of consent, and both login buttons
        // check it.
        ivCheck.setOnClickListener { ivCheck.isSelected = !ivCheck.isSelected }

        textProtocol.text = SpannedString(SpannableStringBuilder().apply {
            append("我已阅读和同意")

            // Each span starts at the length before its title is appended and ends at the length
            // after. The intro has 7 characters and this title 8, so this span covers [7, 15).
            val registerStart = length
            append("《用户注册协议》")
            setSpan(object : UnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebActivity.actionWeb(this@LoginPasswordActivity,
                            "https://api.medapp.example:9999/#/mine/set/agreement?tag=5")
                }
            }, registerStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val privacyStart = length
            append("《法律声明及隐私权政策》")
            setSpan(object : UnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebActivity.actionWeb(this@LoginPasswordActivity,
                            "https://api.medapp.example:9999/#/mine/set/agreement?tag=2")
                }
            }, privacyStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val purchaseStart = length
            append("《咨询服务购买协议》")
            setSpan(object : UnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebActivity.actionWeb(this@LoginPasswordActivity,
                            "https://api.medapp.example:9999/#/mine/set/agreement?tag=7")
                }
            }, purchaseStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Starts at registerStart and runs to the current end, so one color span covers all three
            // agreement links but not the intro text.
            setSpan(ForegroundColorSpan(Color.parseColor("#0562CC")), registerStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        toolbar.setNavigationOnClickListener { finish() }

        // If consent is not ticked, only a toast is shown and no request is sent.
        buttonLogin.setOnClickListener {
            if (ivCheck.isSelected) {
                login()
            } else {
                toast("请先同意隐私协议和用户注册协议")

            }
        }

        buttonClearMobile.setOnClickListener { editMobile.text?.clear() }
        buttonForgetPassword.setOnClickListener {

            startActivity(Intent(this,ForgetPasswordActivity::class.java))
        }
        buttonLoginWithoutPassword.setOnClickListener {

            startActivity(Intent(this,LoginVerifyActivity::class.java))

        }
        buttonLoginByWechat.setOnClickListener {
            if (ivCheck.isSelected) {
                viewModel.loginWithWeChat()
            } else {
                toast("请先同意隐私协议和用户注册协议")

            }

        }

        // Every edit sends the whole current text to the view model, not just the change.
        editMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.mobile(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        editPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.password(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Whether the button is enabled is decided in the view model from the mobile and password
        // values it receives.
        viewModel.loginButtonEnabled.observe(this, Observer {
            buttonLogin.isEnabled = it
        })

        viewModel.loginSuccess.observe(this, Observer {
            // loading shows or hides the indicator according to the result's state and returns the
            // same result for the checks below.
            val result = it.loading { show -> loading.toggle(show) }
            if (result is Result.Success) {
                val data = result.data
                // A success carrying null data changes nothing on screen.
                if (data != null) {
                    // An empty or null openId means the login is complete, so the app proceeds to
                    // the main flow.
                    if (data.openId.isNullOrEmpty()) {
                        loginSuccess(data)
                    } else {
                        // A WeChat account without a bound mobile must be bound first
                        val intent = Intent(this, LoginBindingActivity::class.java)
                        // The access token and openId are handed to the binding screen under these
                        // keys. This screen then finishes, so Back does not return here.
                        intent.putExtra("wxAccessToken",data.accessToken)
                        intent.putExtra("wxOpenId",data.openId)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            // The failed block runs only for failed results and shows the error message in a
            // centered toast.
            result.failed { error ->
                showCenterToast(error.message)
            }
        })

        // This runs after the watchers and observers are registered. Setting the text fires the
        // watcher, so the prefilled number reaches the view model and the button state is updated.
        editMobile.setText(mobile)
    }

    // Keeps the loading indicator showing while the analytics login is recorded and loginEMToMain
    // runs. A non-null callback value is an error message, so the indicator is hidden and the
    // message shown.
    fun loginSuccess(loginInfo: UserInfoEntity) {
        loading.show()
        // If name is empty, nickname is used as the account name.
        TCAgent.onLogin(loginInfo.mobile, TDAccount.AccountType.TYPE2,if(TextUtils.isEmpty(loginInfo.name)){loginInfo.nickname}else loginInfo.name)
        loginEMToMain(loginInfo,loginInfo.mobile) {
            if (it != null) {
                loading.dismiss()
                showCenterToast(it)
            }
        }
    }

    private fun login() {
        // The keyboard is hidden before the request so it does not cover the loading indicator or
        // the result toast.
        KeyboardUtils.hideSoftInput(this)
        viewModel.loginWithPassword()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading indicator so it is not left showing after the activity is
        // destroyed.
        loading.dismiss()
    }

    override fun getLayoutId(): Int = R.layout.activity_password_login

    companion object {

        /**
         * No "mobile" extra is passed here, so the screen prefills Token.userMobile.
         */
        fun actionLoginPassword(activity: Context) {
            activity.startActivity(Intent(activity, LoginPasswordActivity::class.java))
        }
    }
}
