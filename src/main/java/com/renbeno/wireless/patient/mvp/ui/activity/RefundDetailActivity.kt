/*
 * Shows the details of one order, loaded by the order number passed in the intent. initData asks
 * OrderDetailPresenter for the order. The presenter answers through loadOrderDetailSuccess, which
 * maps numeric status and type codes to labels and fills the views, or through
 * loadOrderDetailFailed, which shows a snackbar. The order-creation callbacks defer to the
 * contract's defaults.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.OrderDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.presenter.OrderDetailPresenter
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import kotlinx.android.synthetic.main.activity_refund_detail.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class RefundDetailActivity : BaseMVPActivity<OrderDetailPresenter>(), OrderDetailContract.View {

    /**
     * This callback defers to the interface default; nothing in this class requests order
     * creation.
     */
    override fun createOrderFailed(message: String) {
        super<OrderDetailContract.View>.createOrderFailed(message)
    }

    override fun createOrderSuccess(entity: OrderPayDataEntity?) {
        super<OrderDetailContract.View>.createOrderSuccess(entity)
    }

    override fun handleMessage(message: Message) {
        super<OrderDetailContract.View>.handleMessage(message)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra defaults to 0, which is still passed to the presenter.
        mPresenter?.loadOrderDetail(intent.getLongExtra(EXTRA_ORDER_NUMBER, 0))
    }

    override fun obtainPresenter(): OrderDetailPresenter = OrderDetailPresenter(
        ArtUtils.obtainAppComponentFromContext(this),
        this
    )

    override fun loadOrderDetailSuccess(data: OrderDetailEntity) {
        ImageLoaderUtil.loadCircleImg(this, iv_doctor_avatar, data.avatar)
        // Falls back to the nickname when the name is null or empty.
        tv_doctor_name.text = if (!TextUtils.isEmpty(data.name)) data.name else data.nickname
        // Any status code not listed shows the unknown-text string resource.
        tv_refund_status.text = when (data.status) {
            0 -> "订单不存在"
            100 -> "待支付"
            200 -> "已支付"
            300 -> "已生效"
            400 -> "门诊使用完毕/待评价"
            800 -> "商家退款审核中"
            810 -> "商家拒绝退款"
            820 -> "商家退款超时"
            830 -> "退款平台处理中"
            840 -> "平台拒绝退款"
            850 -> "退款中"
            860 -> "退款完成"
            900 -> "已完成"
            910 -> "已关闭"
            911 -> "已取消"
            else -> resources.getString(R.string.txt_unknown)
        }
        // The star count is the score minus 7, so a score of 10 gives 3 stars, all filled because
        // numStars and rating match. A score of 7 or less hides both the bar and the integrity
        // text.
        val rating = data.score - 7
        if (rating > 0) {
            rating_bar_doctor.numStars = rating
            rating_bar_doctor.rating = rating.toFloat()
            tv_doctor_integrity.text = "狄普诚信${data.patientScore}"
        } else {
            rating_bar_doctor.visibility = View.GONE
            tv_doctor_integrity.visibility = View.GONE
        }
        tv_order_number.text = "${data.orderNumber}"
        tv_refund_amount.text = "¥${data.actualAmount}"
        // Every orderType other than 10, 20 and 30, including 0, gets the last label.
        tv_refund_type.text = when (data.orderType) {
            10 -> "付费门诊"
            20 -> "会员"
            30 -> "超级会员"
            else -> "免费门诊"
        }
        // Formatted with TimeUtils' default pattern, unlike the date-only format used in
        // RefundActivity.
        tv_order_time.text = "${TimeUtils.millis2String(data.orderTime)}"
        // The refund time row is always hidden, whatever the order data holds.
        tv_refund_time.visibility = View.GONE
    }

    override fun loadOrderDetailFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        // Messages appear as a snackbar here, while RefundActivity uses a centered toast.
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId(): Int = R.layout.activity_refund_detail

    companion object {
        private const val EXTRA_ORDER_NUMBER = "extra_order_number"

        fun actionRefundDetail(activity: Activity, orderNumber: Long) {
            val intent = Intent(activity, RefundDetailActivity::class.java)
            intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            // Started with startActivity, so no result comes back to the caller.
            activity.startActivity(intent)
        }
    }

}
