/*
 * Shows the outcome of a binding attempt. The launcher passes one boolean, and initView picks the
 * success or failure icon and text from it. The toolbar back button and the confirm button both
 * just close the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jaeger.library.StatusBarUtil
import com.renbeno.wireless.patient.R

import kotlinx.android.synthetic.main.activity_bind_status.*

class BindStatusActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        private const val KEY_BIND_STATUS = "key_bind_status"

        /**
         * Started with startActivity, so no result goes back to the caller when this screen
         * closes.
         */
        fun actionBindStatus(activity: Activity, status: Boolean) {
            val intent = Intent(activity, BindStatusActivity::class.java).apply {
                putExtra(KEY_BIND_STATUS, status)
            }
            activity.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
            com.renbeno.wireless.doctor.R.id.btn_payment_confirm -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_bind_status)

        initView()
    }

    private fun initView() {
        iv_toolbar_back.setOnClickListener(this)
        btn_payment_confirm.setOnClickListener(this)

        // A missing extra reads as false, so the failure state is the default.
        if (intent.getBooleanExtra(KEY_BIND_STATUS, false)) {
            iv_pay_status.setImageResource(R.drawable.icon_payment_success)
            tv_payment_status.text = resources.getString(R.string.txt_bind_success)
        } else {
            iv_pay_status.setImageResource(R.drawable.icon_pay_failed)
            tv_payment_status.text = resources.getString(R.string.txt_bind_failed)
        }
    }
}
