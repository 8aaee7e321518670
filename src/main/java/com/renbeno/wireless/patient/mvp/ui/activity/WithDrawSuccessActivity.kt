/*
 * Shows the outcome of a withdrawal: the intent carries the amount as text and a way code, 0 for
 * WeChat and 1 for Alipay. initView turns the code into the account label and prefixes the amount
 * with "¥". The back icon and the complete button both simply finish the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.jaeger.library.StatusBarUtil
import com.renbeno.wireless.doctor.R

class WithDrawSuccessActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Both handled views just close this screen, and no result is returned.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_withdraw_complete -> {
                finish()
            }
            R.id.iv_toolbar_back -> {
                finish()
            }
        }
    }

    companion object {
        private const val KEY_EXTRA_WAY = "key_way"
        private const val KEY_EXTRA_AMOUNT = "key_amount"

        /**
         *   accountWay
         *   0:微信 1：支付宝
         */
        fun actionWithDrawSuccess(activity: Activity, accountWay: Int, amount: String) {
            // The amount travels as a String and is shown verbatim. The activity is started
            // without a result.
            val intent = Intent(activity, WithDrawSuccessActivity::class.java)
            intent.putExtra(KEY_EXTRA_AMOUNT, amount)
            intent.putExtra(KEY_EXTRA_WAY, accountWay)
            activity.startActivity(intent)
        }
    }

    /**
     * Listeners are attached after setContentView inflates the views, and then initView fills in
     * the details.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.renbeno.wireless.patient.R.layout.activity_withdraw_success)

        //浅色状态栏
        StatusBarUtil.setLightMode(this)

        findViewById<AppCompatImageView>(com.renbeno.wireless.patient.R.id.iv_toolbar_back).setOnClickListener(this)
        val titleTv = findViewById<AppCompatTextView>(com.renbeno.wireless.patient.R.id.tv_toolbar_title)
        titleTv.text = "提现详情"

        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_withdraw_complete).setOnClickListener(this)

        initView()
    }

    private fun initView() {
        val amount = intent.getStringExtra(KEY_EXTRA_AMOUNT)
        // A missing way extra defaults to 0 and shows WeChat. Any code other than 0 or 1 leaves
        // the account text as the layout set it.
        val way = intent.getIntExtra(KEY_EXTRA_WAY, 0)

        when (way) {
            0 -> {
                val accountTv = findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_withdraw_account)
                accountTv.text = "微信"
            }

            1 -> {
                val accountTv = findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_withdraw_account)
                accountTv.text = "支付宝"
            }
        }

        val amountTv = findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_withdraw_amount)
        // For example, an amount of "12.50" is displayed as "¥12.50".
        amountTv.text = "¥$amount"
    }
}
