/*
 * This is the last step of sign-up. It receives the mobile number and verify code from the caller,
 * collects a nickname and a password, and sends all of them through the presenter. initData reads
 * the extras into mobile and verifyCode, and onClick checks the input lengths before calling
 * register, which shows a loading dialog and builds the request map. The presenter answers through
 * registerSuccess or registerFailed. On success, TCAgent register and login events are recorded
 * and loginEMToMain continues the login, with its callback hiding the dialog. mLoadingFragment is
 * shared state that keeps at most one dialog on screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TDAccount
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.RegisterPwdContract
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.presenter.RegisterPwdPresenter
import com.renbeno.wireless.patient.mvp.ui.dialog.LoadingFragment
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.loginEMToMain
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_password_register.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class RegisterPwdActivity : BaseMVPActivity<RegisterPwdPresenter>(), RegisterPwdContract.View, View.OnClickListener {

    companion object {
        /**
         * The extras are stored under the keys "mobile" and "verifyCode", which initData reads
         * back, so the two sets of keys must match.
         */
        fun actionRegisterPwd(activity: Activity, mobile: String, verifyCode: String) {
            val intent = Intent(activity, RegisterPwdActivity::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("verifyCode", verifyCode)
            activity.startActivity(intent)
        }
    }

    /**
     * This is non-null only while a loading dialog is held, and showLoading and hideLoading use it
     * to avoid stacking dialogs.
     */
    private var mLoadingFragment: LoadingFragment? = null
    /**
     * Both values are set in initData, so register must not run before initData.
     */
    private lateinit var mobile: String
    private lateinit var verifyCode: String


    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.btn_complete -> {
                // Both inputs are trimmed, so leading or trailing spaces do not count toward the
                // length limits.
                val nickName = ed_register_input_nickname.text?.trim().toString()
                val password = ed_register_input_password.text?.trim().toString()
                // Both ranges are inclusive. A nickname of 2 to 12 characters and a password of 6
                // to 18 characters pass, while a 5-character password shows the toast instead of
                // registering.
                if (nickName.length in 2..12 && password.length in 6..18) {
                    register(password, nickName)
                } else {
                    showCenterToast("昵称或密码设置有误")
                }
            }
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }

            com.renbeno.wireless.doctor.R.id.fl_register_show_password -> {
                // The checkbox is toggled here because the click listener sits on its surrounding
                // frame. When checked, the password shows as plain text, and when unchecked it is
                // masked.
                cb_register_show_password.isChecked = !cb_register_show_password.isChecked
                if (cb_register_show_password.isChecked) {
                    ed_register_input_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    ed_register_input_password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_toolbar_title.text = resources.getString(R.string.txt_register)
        btn_complete.setOnClickListener(this)
        fl_register_show_password.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        // Both watchers write to the same tv_password_error view, so the message shown reflects
        // whichever field was edited last.
        ed_register_input_nickname.addTextChangedListener(object : BaseTextWatcher() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                // The error is hidden as editing starts, and afterTextChanged then decides whether
                // to show it again.
                tv_password_error.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A null text makes s?.length null, which is not in the range, so the error shows.
                // For example, a 1-character nickname shows the format message.
                if (s?.length in 2..12) {
                    tv_password_error.visibility = View.INVISIBLE
                } else {
                    tv_password_error.visibility = View.VISIBLE
                    tv_password_error.text = "昵称格式输入有误,请重新输入"
                }
            }
        })
        ed_register_input_password.addTextChangedListener(object : BaseTextWatcher() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                tv_password_error.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // This uses the same 6 to 18 inclusive rule that the submit button applies to the
                // password.
                if (s?.length in 6..18) {
                    tv_password_error.visibility = View.INVISIBLE
                } else {
                    tv_password_error.visibility = View.VISIBLE
                    tv_password_error.text = resources.getString(R.string.txt_password_error)

                }
            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        mobile = intent.getStringExtra("mobile")
        verifyCode = intent.getStringExtra("verifyCode")
    }

    private fun register(password: String, userName: String) {
        showLoading()
        // type is always 1 here, and the password and nickname come from the trimmed inputs
        // already checked in onClick.
        val map = HashMap<String, Any>()
        map["mobile"] = mobile
        map["verifyCode"] = verifyCode
        map["type"] = 1
        map["password"] = password
        map["nickname"] = userName
        mPresenter?.register(map)
    }

    override fun obtainPresenter(): RegisterPwdPresenter {
        return RegisterPwdPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }


    override fun showLoading() {
        if (mLoadingFragment == null) {
            // A dialog is created and shown only when none is held, so repeated calls during one
            // request keep a single dialog.
            mLoadingFragment = LoadingFragment.instance
            mLoadingFragment?.show(supportFragmentManager)
        }
    }


    override fun hideLoading() {
        mLoadingFragment?.dismiss()
        // The field is cleared so the next showLoading creates and shows a fresh dialog.
        mLoadingFragment = null
    }


    /**
     * Both TCAgent calls use the mobile number as the account id. The display name is data.name,
     * falling back to data.nickname when name is null or empty. The loading dialog stays up until
     * loginEMToMain calls back, and the callback shows any non-null message before hiding the
     * dialog.
     */
    override fun registerSuccess(data: UserInfoEntity) {
        // 添加 TalkingData 注册统计
        TCAgent.onRegister(mobile, TDAccount.AccountType.TYPE2, if (TextUtils.isEmpty(data.name)) data.nickname else data.name)
        // 添加 TalkingData 登录统计
        TCAgent.onLogin(mobile, TDAccount.AccountType.TYPE2, if (TextUtils.isEmpty(data.name)) data.nickname else data.name)
        loginEMToMain(this, data, mobile, {
            it?.let {
                showCenterToast(it)
            }
            hideLoading()
        })
    }

    override fun registerFailed(message: String) {
        // The dialog is hidden first so the toast with the failure message is not left behind it.
        hideLoading()
        showCenterToast(message)
    }


    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_password_register
    }
}
