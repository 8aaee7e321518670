/*
 * Registration step that collects a mobile number and a six-digit verification code, then hands
 * both to the password screen. Typing a number enables the get-code button only when RegexUtils
 * accepts it as an exact mobile number; tapping it asks RegisterPresenter to send a code.
 * Presenter callbacks drive the rest: a send success starts a countdown held in mDisposable, and a
 * verify success launches RegisterPwdActivity. The countdown subscription is disposed in
 * onDestroy.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans

import com.blankj.utilcode.util.RegexUtils
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.RegisterContract
import com.renbeno.wireless.patient.mvp.presenter.RegisterPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.showCenterToast

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_verify_register.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class RegisterVerifyActivity :BaseMVPActivity<RegisterPresenter>() , RegisterContract.View,View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_verify_register

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Wires every clickable view to the single onClick dispatcher, installs the input watchers and
     * builds the agreement text with three clickable links.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_toolbar_title.text = resources.getString(R.string.txt_register)
        iv_toolbar_back.setOnClickListener(this)
        fl_login_clear_mobile.setOnClickListener(this)
        btn_register_next.setOnClickListener(this)
        tv_get_verify_code.setOnClickListener(this)

        // 手机号输入框监听
        ed_login_input_mobile.addTextChangedListener(object : BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated on every edit, so the button turns off as soon as the number stops
                // matching. While a countdown runs, each tick disables it again.
                tv_get_verify_code.isEnabled = RegexUtils.isMobileExact(s)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })

        // 密码输入框监听
        ed_login_input_password.addTextChangedListener(object : BaseTextWatcher(){
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })

        // Without LinkMovementMethod the clickable spans below would render but ignore taps.
        textProtocol.movementMethod = LinkMovementMethod.getInstance()
        textProtocol.text = buildSpannedString {
            append("注册即代表您已阅读并同意以下协议")
            appendLine()
            // Each inSpans block wraps only its own appended title, so a tap opens the agreement
            // page for that title in CommonWebActivity.
            color(Color.parseColor("#0562CC")){
                inSpans(object : UnderlineClickableSpan() {
                    override fun onClick(widget: View) {
                        CommonWebActivity.actionWeb(this@RegisterVerifyActivity,
                            "https://api.example:9999/#/mine/set/agreement?tag=5")
                    }
                }){
                    append("《用户注册协议》")
                }

                inSpans(object :UnderlineClickableSpan(){
                    override fun onClick(widget: View) {
                        CommonWebActivity.actionWeb(this@RegisterVerifyActivity,
                            "https://api.example:9999/#/mine/set/agreement?tag=2")
                    }
                }){
                    append("《法律声明及隐私权政策》")
                }

                appendLine()
                inSpans(object :UnderlineClickableSpan(){
                    override fun onClick(widget: View) {
                        CommonWebActivity.actionWeb(this@RegisterVerifyActivity,
                            "https://api.example:9999/#/mine/set/agreement?tag=7")
                    }
                }){
                    append("《咨询服务购买协议》")
                }
            }
        }
    }

    /**
     * Holds the current countdown subscription so onDestroy can stop it; it stays null until a
     * code has been sent successfully.
     */
    private var mDisposable: Disposable? = null


    companion object {
        /**
         * Entry point for other screens; no extras are passed, so this screen always starts empty.
         */
        fun actionRegisterVerify(activity: Activity) {
            activity.startActivity(Intent(activity, RegisterVerifyActivity::class.java))
        }
    }

    override fun obtainPresenter(): RegisterPresenter {
        return RegisterPresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    /**
     * Re-reads both fields at callback time rather than using the values sent, so edits made while
     * the request was pending are what get forwarded.
     */
    override fun verifyPhoneCodeSuccess() {
        val mobile = ed_login_input_mobile.text?.trim().toString()
        val verifyCode = ed_login_input_password.text?.trim().toString()
        RegisterPwdActivity.actionRegisterPwd(this,mobile,verifyCode)
    }

    override fun verifyPhoneCodeFailed(message: String) {
        showCenterToast(message)
    }

    /**
     * intervalRange(0, 61, 0, 1, SECONDS) emits 0 at once and then 1 through 60 a second apart.
     * The label therefore counts from "60 s" down to "0 s" over 60 seconds and then completes.
     */
    override fun sendVerifyCodeSuccess() {
        showCenterToast("验证码发送成功")
        // 60秒重新获取倒计时
        mDisposable = Flowable.intervalRange(
            0,
            61,
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    tv_get_verify_code.isEnabled = false
                    tv_get_verify_code.text = "${(60 - t!!)} s后可重新获取"
                }
            })
            .doOnComplete(object : Action {
                override fun run() {
                    // On completion the button is not simply re-enabled: it is enabled only if the
                    // field still holds a valid number. Clearing the field during the countdown
                    // therefore leaves it disabled.
                    tv_get_verify_code.isEnabled = RegexUtils.isMobileExact(ed_login_input_mobile.text?.trim().toString())
                    tv_get_verify_code.text = "获取验证码"
                }
            })
            .subscribe()
    }
    override fun sendVerifyCodeFailed() {
        showCenterToast("验证码发送失败")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
               finish()
            }
            R.id.fl_login_clear_mobile -> {
                ed_login_input_mobile.text?.clear()
            }
            // An invalid number returns silently without a toast. A code is rejected with a toast
            // unless its trimmed length is exactly 6, e.g. "12345" fails and "123456" passes.
            R.id.btn_register_next -> {
                val mobile = ed_login_input_mobile.text?.trim().toString()
                if (TextUtils.isEmpty(mobile) || !RegexUtils.isMobileExact(mobile)) {
                    return
                }
                val verifyCode = ed_login_input_password.text?.trim().toString()
                if (TextUtils.isEmpty(verifyCode) || verifyCode.length != 6) {
                    showCenterToast(resources.getString(R.string.txt_verify_code_error))
                    return
                }
                // Only format is checked here; the presenter's result arrives through
                // verifyPhoneCodeSuccess or verifyPhoneCodeFailed.
                mPresenter?.verifyPhoneCode(mobile,verifyCode)
            }
            // Uses the same silent number check as the next button, so a tap with an invalid
            // number does nothing.
            R.id.tv_get_verify_code -> {
                val mobile = ed_login_input_mobile.text?.trim().toString()
                if (TextUtils.isEmpty(mobile) || !RegexUtils.isMobileExact(mobile)) {
                    return
                }
                mPresenter?.getVerifyCodeToRegister(mobile)
            }
        }
    }


    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun handleMessage(message: Message) {
        // The qualifier is required because the class inherits handleMessage from more than one
        // supertype; this picks the contract view's version.
        super<RegisterContract.View>.handleMessage(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending ticks from updating tv_get_verify_code after the activity is
        // gone.
        mDisposable?.dispose()
    }


}
