/*
 * Shows the account's total, frozen and withdrawable amounts loaded through
 * AccountBalancePresenter, and sends toolbar and button taps to withdrawal, income breakdown, a
 * web help page or closing. initData asks the presenter to load, and the presenter answers through
 * loadBalanceSuccess or loadBalanceFailed. The success callback also caches the available amount,
 * mobile and bound payment account, which onClick later hands to WithDrawActivity. Coming back
 * from a screen with the matching request and result codes runs the same load again.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BalanceDetailsActivity
import com.renbeno.wireless.patient.mvp.contract.AccountBalanceContract
import com.renbeno.wireless.patient.mvp.model.entity.AccountBalanceEntity
import com.renbeno.wireless.patient.mvp.presenter.AccountBalancePresenter

import kotlinx.android.synthetic.main.activity_account_balance.*

import me.jessyan.art.utils.ArtUtils

/**
 * AccountBalanceActivity
 *
 * Activity定义
 */
class AccountBalanceActivity : BaseMVPActivity<AccountBalancePresenter>(), AccountBalanceContract.View, View.OnClickListener {

    /**
     * Withdrawable amount from the last successful load. It stays 0.0 until a load arrives, and
     * also when the response carries no value.
     */
    private var mNetAvailable: Double = 0.0
    /**
     * Null until a load arrives or when the response has no binding. In that case onClick passes
     * false for both the WeChat and Alipay flags.
     */
    private var mPaymentAccount: AccountBalanceEntity.PaymentAccountBindMapBean? = null
    private var mMobile: String = ""

    override fun getLayoutId(): Int = R.layout.activity_account_balance


    /**
     * Each null part of data falls back to 0.0 or "", so a null response shows zeros. For example,
     * freeze 12.5 displays "¥12.5", while the total is shown without the currency sign.
     */
    override fun loadBalanceSuccess(data: AccountBalanceEntity?) {
        // 总金额
        tv_total_amount.text = String.format("%s", data?.balance ?: 0.0)
        mNetAvailable = data?.available ?: 0.0
        mMobile = data?.mobile ?: ""
        mPaymentAccount = data?.paymentAccountBindMap
        // 冻结中金额
        val freezeStr = "¥" + (data?.freeze ?: 0.0)
        tv_freeze_amount.text = freezeStr
        // 可提现金额
        val availableStr = "¥" + (data?.available ?: 0.0)
        tv_can_withdraw_amount.text = availableStr
    }

    override fun loadBalanceFailed(message: String) {
        showMessage(message)
    }

    /**
     * Branches on the tapped view's id. A null view, or any id not listed, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.tv_withdraw -> {
                // Passes the cached values, so tapping before the first load finishes sends 0.0,
                // an empty mobile and false for both flags.
                WithDrawActivity.actionWithDrawDetail(this, mNetAvailable, mMobile
                        , mPaymentAccount?.isWechat ?: false, mPaymentAccount?.isAlipay ?: false)
            }
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_income_breakdown -> {
                BalanceDetailsActivity.actionBalanceDetail(this)
            }
            com.renbeno.wireless.doctor.R.id.tv_common_problem -> {
                CommonWebActivity.actionWeb(this, "https://api.clinic.example:9999/#/mine/set/agreement?tag=9")
            }
        }
    }

    /**
     * All four buttons share this activity as listener, so every id registered here needs a branch
     * in onClick.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // 提现按钮
        tv_withdraw.setOnClickListener(this)
        // 返回按钮
        iv_toolbar_back.setOnClickListener(this)
        // 收入明细按钮
        tv_income_breakdown.setOnClickListener(this)
        // 常见问题
        tv_common_problem.setOnClickListener(this)
        // 标题
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = resources.getString(R.string.txt_account_balance)

        // 提现按钮
        findViewById<FrameLayout>(R.id.fl_tv_withdraw).visibility = View.VISIBLE

    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.loadAccountBalance()
    }

    override fun obtainPresenter() = AccountBalancePresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }

    companion object {
        /**
         * 唤醒AccountBalanceActivity
         */
        fun actionAccountBalance(activity: Context) {
            activity.startActivity(Intent(activity, AccountBalanceActivity::class.java))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 提现返回后刷新余额
        if (requestCode == 6623 && resultCode == 6622){
            mPresenter?.loadAccountBalance()
        }
    }
}
