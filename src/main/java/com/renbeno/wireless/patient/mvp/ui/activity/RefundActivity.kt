/*
 * Shows a membership refund screen filled from a RefundEntity passed in the launching intent, and
 * submits the refund through RefundPresenter. actionRefund starts it for a result, and initData
 * reads the entity and stores its order number. The submit click later sends that number with the
 * typed reason. The presenter answers through refundSuccess or refundFailed, and both dismiss the
 * loading view that submit showed.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.core.extensions.periodClick
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.RefundContract
import com.renbeno.wireless.patient.mvp.model.entity.RefundEntity
import com.renbeno.wireless.patient.mvp.presenter.RefundPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_refund.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class RefundActivity : BaseMVPActivity<RefundPresenter>(), RefundContract.View, View.OnClickListener {

    /**
     * Copied from the entity in initData; it stays 0 until then, and submit sends whatever it
     * holds.
     */
    private var mOrderNum = 0L

    override fun handleMessage(message: Message) {
        super<RefundContract.View>.handleMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                // Only this toolbar path sets RESULT_CODE for a caller that used REQUEST_CODE;
                // refundSuccess finishes without setting a result.
                setResult(RESULT_CODE, Intent(this@RefundActivity, DoctorDetailActivity::class.java))
                finish()
            }

            R.id.tv_refund_policy -> {
                CommonWebActivity.actionWeb(this@RefundActivity, "https://api.patient-portal.example:9999/#/mine/set/agreement?tag=4")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_title.text = "退出会员"
        tv_submit_refund.periodClick(1000L) {
            // Nothing is sent unless the policy checkbox is ticked, and loading is shown before
            // the request so the callbacks can dismiss it.
            if (cb_refund_policy.isChecked) {
                loading.show()
                // The reason is trimmed, and an empty reason is still sent.
                val reason = ed_refund_reason.text.trim().toString()
                mPresenter?.refundOrder(mOrderNum, reason)
            } else {
                showMessage("请勾选退款协议~")
            }
        }
        tv_refund_policy.setOnClickListener(this)
        ed_refund_reason.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the current length over 200, so 12 typed characters show "12/200", and a
                // null Editable shows 0; no limit is enforced in this code.
                tv_input_size.text = "${s?.length ?: 0}/200"
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast has no null check, so a launch without EXTRA_DATA, such as one not made through
        // actionRefund, throws here.
        val entity = intent.getSerializableExtra(EXTRA_DATA) as RefundEntity
        ImageLoaderUtil.loadImg(this, iv_doctor_avatar, entity.userAvatar)
        tv_doctor_name.text = entity.name
        tv_refund_amount.text = "¥${entity.amount}"
        // Only memberType 1 gets the first label, and every other value, including 0, gets the
        // second.
        when (entity.memberType) {
            1 -> tv_member_type.text = "超级会员"
            else -> tv_member_type.text = "普通会员"
        }
        // Null start or end times fall back to 0L, which formats as the epoch date.
        tv_member_purchase_date.text = TimeUtils.millis2String(entity.startTime ?: 0L, "yyyy-MM-dd")
        tv_member_end.text = TimeUtils.millis2String(entity.endTime ?: 0L, "yyyy-MM-dd")
        // The price and the refund amount both show entity.amount.
        tv_member_price.text = "¥${entity.amount}"
        mOrderNum = entity.orderNum
    }

    override fun obtainPresenter(): RefundPresenter {
        return RefundPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun refundSuccess(data: String) {
        loading.dismiss()
        showMessage(data)
        finish()
    }

    override fun refundFailed(message: String) {
        loading.dismiss()
        showMessage(message)
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, R.color.color_bg)

    override fun getLayoutId(): Int = R.layout.activity_refund

    companion object {
        private const val EXTRA_DATA = "extra_data"
        /**
         * REQUEST_CODE is what actionRefund launches with, and RESULT_CODE is what the back button
         * returns.
         */
        const val REQUEST_CODE = 3543
        const val RESULT_CODE = 2312

        fun actionRefund(activity: Activity, data: RefundEntity) {
            val intent = Intent(activity, RefundActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
