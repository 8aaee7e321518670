/*
 * Collects a verification code before a withdrawal. The launcher passes amount, account way and
 * mobile as extras, and initData reads them into fields. The click handler then either asks the
 * presenter to send a code to mMobile or submits the withdrawal. The presenter answers through the
 * contract callbacks: a sent code starts a countdown that locks the resend button, and a finished
 * withdrawal opens the success screen with the stored way and amount, then closes this one.
 * initData must run before any click, because the lateinit fields are first assigned there.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.RegexUtils
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.PhoneVerificationContract
import com.renbeno.wireless.patient.mvp.presenter.PhoneVerificationPresenter
import com.renbeno.wireless.patient.utils.SignUtils
import com.renbeno.wireless.patient.utils.showCenterToast

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.jessyan.art.utils.ArtUtils

class PhoneVerificationActivity : BaseMVPActivity<PhoneVerificationPresenter>(),
	PhoneVerificationContract.View,
	View.OnClickListener {

	companion object {
		private const val KEY_EXTRA_AMOUNT = "key_amount"
		private const val KEY_EXTRA_ACCOUNT_WAY = "key_account_way"
		private const val KEY_EXTRA_MOBILE = "key_mobile"

		/**
		 * Puts the extras under the same keys that initData reads back; accountWay later selects
		 * the payChannel sent on submit.
		 */
		fun actionPhoneVerify(
			activity: Activity,
			amount: String,
			accountWay: Int,
			mobile: String
		) {
			val intent = Intent(activity, PhoneVerificationActivity::class.java)
			intent.putExtra(KEY_EXTRA_AMOUNT, amount)
			intent.putExtra(KEY_EXTRA_MOBILE, mobile)
			intent.putExtra(KEY_EXTRA_ACCOUNT_WAY, accountWay)
			activity.startActivity(intent)
		}
	}

	private lateinit var mAmount: String
	/**
	 * Stays -1 until initData overwrites it. Only 0 and 1 add a payChannel entry to the withdrawal
	 * request.
	 */
	private var mPayWay = -1
	private lateinit var mMobile: String
	/**
	 * Holds the countdown subscription started in sendVerifyCodeSuccess.
	 */
	private var mDisposable: Disposable? = null

	/**
	 * Uses the fields set in initData, so the success screen shows the way and amount this screen
	 * was opened with.
	 */
	override fun withDrawSuccess(data: String) {
		WithDrawSuccessActivity.actionWithDrawSuccess(this, mPayWay, mAmount)
		finish()
	}

	override fun withDrawFailed(message: String) {
		showCenterToast(message)
	}

	override fun sendVerifyCodeSuccess() {
		showCenterToast("验证码发送成功")
		// 60-second countdown before a new code can be requested
		mDisposable = Flowable.intervalRange(
			0,61 , 0,
			1, TimeUnit.SECONDS
		)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext {
				// intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first at once, so
				// the label reads 60, 59 … 0 and the button stays disabled on every tick.
				findViewById<TextView>(R.id.tv_get_verify_code).isEnabled = false
				findViewById<TextView>(R.id.tv_get_verify_code).text = "${60 -it} s后可重新获取"
			}
			.doOnComplete {
				// After the last tick the button is re-enabled only if the text shown in
				// ed_phone_num passes the exact mobile check; otherwise it stays disabled.
				findViewById<TextView>(R.id.tv_get_verify_code).isEnabled =
					RegexUtils.isMobileExact(findViewById<TextView>(R.id.ed_phone_num).text?.trim().toString())
				findViewById<TextView>(R.id.tv_get_verify_code).text = "获取验证码"
			}.subscribe()
	}

	override fun sendVerifyCodeFailed(message: String) {
		showCenterToast(message)
	}

	override fun onClick(v: View?) {
		when(v?.id){
			com.renbeno.wireless.doctor.R.id.iv_toolbar_back->{
				finish()
			}
			com.renbeno.wireless.doctor.R.id.tv_submit->{
				// Submit only checks that the code is not empty; the result comes back through
				// withDrawSuccess or withDrawFailed.
				val verifyCode = findViewById<EditText>(R.id.ed_verify_code).text.trim().toString()
				if (TextUtils.isEmpty(verifyCode)){
					showCenterToast("验证码不能为空")
					return
				}
				val params = hashMapOf<String,Any>()
				// For example, mPayWay 1 gives payChannel alipay; any value other than 0 or 1
				// leaves the key out.
				when(mPayWay){
					0-> params["payChannel"] = "wechat"
					1-> params["payChannel"] = "alipay"
				}
				params["amount"] = mAmount
				params["verifyCode"] = verifyCode
				mPresenter?.withDraw(params)
			}
			com.renbeno.wireless.doctor.R.id.tv_get_verify_code->{
				// The code is sent to the mobile from the intent, not to the text shown in
				// ed_phone_num.
				if (!TextUtils.isEmpty(mMobile)){
					mPresenter?.sendVerifyCode(mMobile)
				}else{
					showCenterToast("手机号码不能为空")
				}
			}
		}
	}

	override fun initView(savedInstanceState: Bundle?, contentView: View) {
		findViewById<TextView>(R.id.tv_get_verify_code).setOnClickListener(this)
		findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
		findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
		findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "验证码校验"
	}

	override fun initData(savedInstanceState: Bundle?) {
		mAmount = intent.getStringExtra(KEY_EXTRA_AMOUNT)
		// A missing account way falls back to 0 here, unlike the field's initial -1.
		mPayWay = intent.getIntExtra(KEY_EXTRA_ACCOUNT_WAY,0)
		mMobile = intent.getStringExtra(KEY_EXTRA_MOBILE)
		// The view shows the result of SignUtils.handleMobile, while mMobile keeps the value from
		// the intent for sending.
		findViewById<TextView>(R.id.ed_phone_num).text = SignUtils.handleMobile(mMobile)
	}

	override fun obtainPresenter(): PhoneVerificationPresenter {
		return PhoneVerificationPresenter(
			ArtUtils.obtainAppComponentFromContext(this),
			this
		)
	}

	override fun showMessage(message: String) {
		ArtUtils.snackbarText(message)
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_phone_verify
	}
}
