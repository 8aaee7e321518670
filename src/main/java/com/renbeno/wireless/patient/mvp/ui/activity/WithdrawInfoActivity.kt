/*
 * Shows the withdrawal info screen. initView routes taps on the confirm and back views to this
 * activity's onClick. Confirm opens a PasswordPopup whose callback passes the entered text to
 * handlePassword, which toasts and dismisses that popup. obtainPresenter builds the presenter from
 * the app component and this view, and showMessage shows presenter text in a snackbar. Other
 * screens open it through the companion's actionWithDraw.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lxj.xpopup.XPopup
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.WithdrawInfoContract
import com.renbeno.wireless.patient.mvp.presenter.WithdrawInfoPresenter
import com.renbeno.wireless.patient.mvp.ui.popupwindow.PasswordPopup
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_withdraw_info.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class WithdrawInfoActivity : BaseMVPActivity<WithdrawInfoPresenter>(), WithdrawInfoContract.View,View.OnClickListener {
    /**
     * Holds the latest popup so handlePassword can dismiss it; each confirm tap replaces it with a
     * new instance.
     */
    private var mPasswordPopup: PasswordPopup? = null
    override fun handleMessage(message: Message) {
        // The qualified super call selects the View contract's implementation among the
        // supertypes.
        super<WithdrawInfoContract.View>.handleMessage(message)
    }

    override fun onClick(v: View?) {
       when (v?.id) {
           com.renbeno.wireless.doctor.R.id.tv_withdraw_confirm -> {
               // The reference is stored before show so the callback can reach the same popup when
               // it delivers the password.
               val passwordPopup = PasswordPopup(this) { password -> handlePassword(password) }
               this.mPasswordPopup = passwordPopup
               XPopup.Builder(this).asCustom(passwordPopup).show()
           }
           com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
           else -> {
           }
       }

    }

    private fun handlePassword(passWord: String) {
        showCenterToast("已输入密码")
        // If no popup has been stored, the safe call does nothing.
        mPasswordPopup?.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_withdraw_confirm.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)

        tv_toolbar_title.text="提现信息"
    }

    override fun obtainPresenter(): WithdrawInfoPresenter {
        return WithdrawInfoPresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_info
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object{
        /**
         * No extras are put on the intent, so the screen depends on nothing passed in.
         */
        fun actionWithDraw(activity: Activity){
            activity.startActivity(Intent(activity, WithdrawInfoActivity::class.java))
        }
    }
}
