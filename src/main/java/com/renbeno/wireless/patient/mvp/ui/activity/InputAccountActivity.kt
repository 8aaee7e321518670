/*
 * A screen where the user types an account. The caller uses actionInputAccount to pass an amount
 * and an account way as string extras. Pressing next step checks that the trimmed account text is
 * not empty, shows a centered toast if it is, and otherwise reads both extras back from the
 * intent.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.InputAccountContract
import com.renbeno.wireless.patient.mvp.presenter.InputAccountPresenter
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_input_account.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 输入账户页面
 */
class InputAccountActivity : BaseMVPActivity<InputAccountPresenter>(), InputAccountContract.View, View.OnClickListener {
    companion object {
        /**
         * Keys shared by actionInputAccount, which writes the extras, and onClick, which reads
         * them back.
         */
        private const val KEY_EXTRA_AMOUNT = "key_amount"
        private const val KEY_EXTRA_ACCOUNT_WAY = "key_account_way"
        fun actionInputAccount(activity: Activity,
                               amount: String,
                               accountWay: String) {
            val intent = Intent(activity, InputAccountActivity::class.java)
            intent.putExtra(KEY_EXTRA_AMOUNT, amount)
            intent.putExtra(KEY_EXTRA_ACCOUNT_WAY, accountWay)
            activity.startActivity(intent)
        }
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        tv_next_step.setOnClickListener(this)
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_title.text = "输入账户"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_input_account
    }

    override fun obtainPresenter(): InputAccountPresenter? {
        return InputAccountPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Presenter messages appear as a snackbar, while the empty-account check uses a centered
     * toast.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
            com.renbeno.wireless.doctor.R.id.tv_next_step -> {
                // Trimming means an account made only of spaces counts as empty and is rejected.
                val account = ed_input_account.text.trim().toString()
                if (TextUtils.isEmpty(account)) {
                    showCenterToast("账户不能为空~")
                } else {
                    // Both values are read with the keys that actionInputAccount used when it put
                    // them into the intent.
                    val amount = intent.getStringExtra(KEY_EXTRA_AMOUNT)
                    val accountWay = intent.getStringExtra(KEY_EXTRA_ACCOUNT_WAY)
                }
            }
        }
    }

}
