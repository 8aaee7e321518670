/*
 * Lets the user withdraw part of an available balance to WeChat or Alipay. The launching intent
 * supplies the balance, two bind flags and a mobile number. The typed amount is checked against
 * the balance, then the amount, a way code (0 WeChat, 1 Alipay) and the mobile go to
 * PhoneVerificationActivity. Checking an unbound way opens BindingPayPopup: WeChat binds through
 * the shared WXApi auth request, and Alipay first gets a token from the presenter and then runs
 * AuthTask on a background thread. Both paths end in bindFsAccount, and its outcome opens
 * BindStatusActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alipay.sdk.app.AuthTask
import com.lxj.xpopup.XPopup
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.WithDrawContract
import com.renbeno.wireless.patient.mvp.model.alipay.AuthResult
import com.renbeno.wireless.patient.mvp.presenter.WithDrawPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.popupwindow.BindingPayPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.wxapi.WXApi

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.utils.ArtUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Acts as the View for WithDrawPresenter, which calls back into the token, bind and message
 * methods. It is also the click listener for the back icon, the next button and the rule link.
 */
class WithDrawActivity : BaseMVPActivity<WithDrawPresenter>(), WithDrawContract.View, View.OnClickListener {

    companion object {
        private const val EXTRA_AVAILABLE = "extra_available"
        private const val EXTRA_ALIPAY_BIND = "extra_alipay_bind"
        private const val EXTRA_WECHAT_BIND = "extra_wechat_bind"
        private const val EXTRA_MOBILE = "extra_mobile"

        /**
         * Sent with the WeChat auth request and compared on the response, so only replies to this
         * request lead to a bind.
         */
        private const val TRANSACTION = "wechat_sdk_bind_withdrawal"

        /**
         * REQUEST_CODE is used by actionWithDrawDetail to start this screen, and onBackPressed
         * returns RESULT_CODE, so the caller can recognise the result.
         */
        const val REQUEST_CODE = 6623
        const val RESULT_CODE = 6622

        /**
         * Starts the screen for a result. netAvailable caps the amount, the two flags decide
         * whether checking a way prompts a bind, and mobile is forwarded to phone verification.
         */
        fun actionWithDrawDetail(activity: Activity, netAvailable: Double, mobile: String, wechatBind: Boolean, alipayBind: Boolean) {
            val intent = Intent(activity, WithDrawActivity::class.java)
            intent.putExtra(EXTRA_AVAILABLE, netAvailable)
            intent.putExtra(EXTRA_MOBILE, mobile)

            intent.putExtra(EXTRA_WECHAT_BIND, wechatBind)
            intent.putExtra(EXTRA_ALIPAY_BIND, alipayBind)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Upper bound for the amount. It stays 0.0 until initData reads the extra, or if the extra is
     * absent, and with 0.0 every positive amount is over the limit.
     */
    private var mNetAvailable: Double = 0.0

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        val title = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        title.text = resources.getString(R.string.txt_with_draw)

        val nextButton = findViewById<TextView>(R.id.tv_withdraw_next)
        nextButton.setOnClickListener(this)

        val backIcon = findViewById<AppCompatImageView>(R.id.iv_toolbar_back)
        backIcon.setOnClickListener(this)

        val ruleTv = findViewById<TextView>(R.id.tv_withdraw_rule)
        ruleTv.setOnClickListener(this)

        // 提现方式
        val wxBind = intent.getBooleanExtra(EXTRA_WECHAT_BIND, false)
        // Both flags are read once and captured by the listener below, so they keep the values the
        // screen was launched with even after a bind succeeds here.
        val alipayBind = intent.getBooleanExtra(EXTRA_ALIPAY_BIND, false)

        val rgWay = findViewById<RadioGroup>(R.id.rg_withdraw_way)
        // The popup only appears when the newly checked way is unbound. Dismissing it does not
        // uncheck the button, so onClick still sees that way as chosen.
        rgWay.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_withdraw_wechat -> {
                    if (!wxBind) {
                        // Confirming this popup, built with 0, starts the WeChat auth flow in
                        // authWechat.
                        XPopup.Builder(this@WithDrawActivity)
                                .asCustom(BindingPayPopup(this@WithDrawActivity, 0) {
                                    authWechat()
                                }).show()
                    }
                }
                R.id.rb_withdraw_alipay -> {
                    if (!alipayBind) {
                        // Confirming this popup, built with 1, asks the presenter for an Alipay
                        // token, which arrives in loadAuthTokenSuccess.
                        XPopup.Builder(this@WithDrawActivity)
                                .asCustom(BindingPayPopup(this@WithDrawActivity, 1) {
                                    mPresenter?.loadAlipayAuthToken()
                                }).show()
                    }
                }
            }
        }

        val editText = findViewById<EditText>(R.id.ed_withdraw_amount)
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (null != s) {
                    if (s.toString().isNotEmpty()) {
                        try {
                            if (s.toString().toDouble() > mNetAvailable) {
                                val errorTv = findViewById<TextView>(R.id.tv_error_amount)
                                errorTv.visibility = View.VISIBLE

                                val nextButton = findViewById<TextView>(R.id.tv_withdraw_next)
                                nextButton.isEnabled = false
                            } else {
                                val errorTv = findViewById<TextView>(R.id.tv_error_amount)
                                errorTv.visibility = View.INVISIBLE

                                val nextButton = findViewById<TextView>(R.id.tv_withdraw_next)
                                nextButton.isEnabled = true
                            }
                        } catch (e: Exception) {

                        }

                    }
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        mNetAvailable = intent.getDoubleExtra(EXTRA_AVAILABLE, 0.0)
    }

    override fun getLayoutId(): Int = R.layout.activity_withdraw

    override fun obtainPresenter(): WithDrawPresenter? {
        return WithDrawPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     *   获取支付宝授权conform
     */
    override fun loadAuthTokenSuccess(data: String) {
        // The token string is passed unchanged to the Alipay SDK.
        authAlipay(data)
    }

    /**
     * Token failures surface as a snackbar through showMessage.
     */
    override fun loadAuthTokenFailed(message: String) {
        showMessage(message)
    }

    /**
     * Both bind outcomes open BindStatusActivity with the success flag, and this screen stays open
     * underneath.
     */
    override fun bindSuccess(data: String?) {
        BindStatusActivity.actionBindStatus(this, true)
    }

    override fun bindFailed(message: String) {
        BindStatusActivity.actionBindStatus(this, false)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                onBackPressed()
            }
            com.renbeno.wireless.doctor.R.id.tv_withdraw_next -> {
                // 1.提现金额 2.支付宝
                val text = findViewById<EditText>(R.id.ed_withdraw_amount).text.trim().toString()
                // Whitespace-only input counts as empty, because the text is trimmed first.
                if (TextUtils.isEmpty(text)) {
                    showCenterToast("提现金额不能空~")
                    return
                }

                val checkedId = findViewById<RadioGroup>(R.id.rg_withdraw_way).checkedRadioButtonId

                // Maps the checked button to the way code passed on: 0 WeChat, 1 Alipay, -1 when
                // nothing is checked.
                val withdrawWay = when (checkedId) {
                    R.id.rb_withdraw_wechat -> {
                        0
                    }
                    R.id.rb_withdraw_alipay -> {
                        1
                    }
                    else -> {
                        -1
                    }
                }

                if (withdrawWay == -1) {
                    showCenterToast("请选择支付方式")
                    return
                }

                // Text such as "abc" gives null here and is rejected. An amount equal to
                // mNetAvailable passes the next check, because only larger amounts are refused.
                val amount = text.toDoubleOrNull()
                if (amount == null) {
                    showCenterToast("请输入正确的提现金额~")
                    return
                }

                if (amount > mNetAvailable) {
                    showCenterToast("提现金额不能超过可用金额~")
                    return
                }

                val mobile = intent.getStringExtra(EXTRA_MOBILE)

                // Forwards the trimmed text as typed rather than the parsed Double, so "20.50"
                // stays "20.50".
                PhoneVerificationActivity.actionPhoneVerify(this, text, withdrawWay, mobile)
            }

            // Opens the withdrawal rules page in CommonWebActivity.
            com.renbeno.wireless.doctor.R.id.tv_withdraw_rule -> {

                CommonWebActivity.actionWeb(this, "https://api.withdraw-host.example:9999/#/mine/set/agreement?tag=11")
            }
            else -> {

            }
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * The result is set before super.onBackPressed finishes the activity, so that it still reaches
     * the caller.
     */
    override fun onBackPressed() {
        setResult(RESULT_CODE, Intent(this, AccountBalanceActivity::class.java))

        super.onBackPressed()
    }

    /**
     * authV2 blocks until the user leaves the Alipay flow, so it runs on the io scheduler and the
     * result is handled on the main thread. Errors are routed to the app's rxErrorHandler.
     */
    private fun authAlipay(authToken: String) {
        Observable.create(ObservableOnSubscribe<Any> { emitter ->
            val authTask = AuthTask(this)
            emitter.onNext(authTask.authV2(authToken, true))
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<Any>(ArtUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    // The observable is typed Any, so the SDK's result map is cast here and handed
                    // to the overload below.
                    override fun onNext(t: Any) {
                        @Suppress("UNCHECKED_CAST")
                        onNext(t as Map<String, String>)
                    }

                    fun onNext(t: Map<String, String>) {
                        val authResult = AuthResult(t, true)
                        val resultStatus = authResult.resultStatus

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                            // Keeps the text between "&user_id=" and "&target_id=". For example,
                            // "a=1&user_id=U1&target_id=T1" becomes "U1". If a marker is missing,
                            // substringAfter or substringBefore returns the whole string.
                            var result = authResult.result
                            result = result.substringAfter("&user_id=")
                            result = result.substringBefore("&target_id=")

                            mPresenter?.bindFsAccount("alipay", result)
                        } else {
                            // 其他状态值则为授权失败
                            showCenterToast("支付宝授权失败~")
                        }
                    }
                })
    }

    /**
     * Does nothing beyond a toast if WeChat is absent. Otherwise the callback binds only when the
     * transaction matches TRANSACTION and a non-empty code came back, and other replies are
     * silently ignored.
     */
    fun authWechat() {
        if (!WXApi.getSharedWXApi(this).isWXAppInstalled) {
            showCenterToast("您还没有安装微信哦~")
        } else {

            WXApi.getSharedWXApi(this).sendAuthRequest(TRANSACTION) {
                if (it.transaction == TRANSACTION && !TextUtils.isEmpty(it.code)) {
                    mPresenter?.bindFsAccount("wechat", it.code)
                }
            }

        }

    }

}
