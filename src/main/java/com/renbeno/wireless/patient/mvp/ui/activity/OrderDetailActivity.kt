/*
 * Shows one order's details: a caller starts the screen with an order number, initData passes it
 * to the presenter, and the presenter answers through loadOrderDetailSuccess or
 * loadOrderDetailFailed. On success the layout's fields are filled from the returned entity, and
 * the status decides whether the pay button is shown. Tapping that button hands the order's type,
 * number, commodity id, amount and order time to payOrder. Failures appear as a snackbar message.
 * The toolbar's edit text view is reused as the status label, so initView makes it visible before
 * any data arrives.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.core.extensions.periodClick
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.OrderDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.presenter.OrderDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.order.payOrder
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class OrderDetailActivity : BaseMVPActivity<OrderDetailPresenter>(), OrderDetailContract.View {

    companion object {
        private const val EXTRA_ORDER_NUMBER = "extra_order_number"

        /**
         * Starts the screen for one order; the extra key written here must equal
         * EXTRA_ORDER_NUMBER, which initData reads back.
         */
        fun actionOrderDetail(activity: Activity, orderNumber: Long) {
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra("extra_order_number", orderNumber)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener {
            finish()
        }
        // The toolbar's edit slot is made visible here so that loadOrderDetailSuccess can later
        // write the order status into it.
        val editInfoTV = findViewById<AppCompatTextView>(R.id.tv_toolbar_edit)
        editInfoTV.visibility = View.VISIBLE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which is still sent to the presenter; a response status of 0
        // has its own label below.
        val orderNumber = intent.getLongExtra(EXTRA_ORDER_NUMBER, 0)
        mPresenter?.loadOrderDetail(orderNumber)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    /**
     * Called by the base class to build the presenter with the app component and with this
     * activity as the view that receives its callbacks.
     */
    override fun obtainPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun loadOrderDetailSuccess(data: OrderDetailEntity) {
        val orderStatusTV = findViewById<AppCompatTextView>(R.id.tv_toolbar_edit)
        // Each listed status code maps to a fixed label, and any other code falls back to the
        // unknown string resource.
        orderStatusTV.text = when (data.status) {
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
            0 -> "订单不存在"
            else -> resources.getString(R.string.txt_unknown)
        }
        ImageLoaderUtil.loadCircleImg(
            this,
            findViewById<ImageView>(R.id.iv_doctor_avatar),
            data.avatar
        )
        // Uses the name, or the nickname when the name is null or empty.
        findViewById<TextView>(R.id.tv_doctor_name).text =
            if (!TextUtils.isEmpty(data.name)) data.name else data.nickname
        // The star count is the score minus 7, so a score of 10 gives 3 stars and a rating of 3.0;
        // a score of 7 or lower hides the bar and leaves the integrity text unset.
        val score = data.score - 7
        if (score > 0) {
            findViewById<AppCompatRatingBar>(R.id.rating_bar_doctor).numStars = score
            findViewById<AppCompatRatingBar>(R.id.rating_bar_doctor).rating = score.toFloat()
            findViewById<TextView>(R.id.tv_doctor_integrity).text = "安诊诚信${data.patientScore}"
        }else{
            findViewById<AppCompatRatingBar>(R.id.rating_bar_doctor).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_order_price).text = "¥${data.actualAmount}"
        // Order types 10, 20 and 30 get their own labels, and every other value is shown with the
        // free-clinic label.
        findViewById<TextView>(R.id.tv_consulting_method).text = when {
            data.orderType == 10 ->{
                "付费门诊"
            }
            data.orderType == 20 ->{
                "会员"
            }
            data.orderType == 30 ->{
                "超级会员"
            }
            else -> {
                "免费门诊"
            }
        }
        findViewById<TextView>(R.id.tv_creation_time).text = "${data.timesString}"
        findViewById<TextView>(R.id.tv_order_num).text = "${data.orderNumber}"
        // These three times are epoch milliseconds, formatted with the default pattern of
        // TimeUtils.millis2String.
        findViewById<TextView>(R.id.tv_order_creation_time).text =
            "${TimeUtils.millis2String(data.effectiveTime)}"
        findViewById<TextView>(R.id.tv_pay_create_time).text =
            "${TimeUtils.millis2String(data.paymentTime)}"
        findViewById<TextView>(R.id.tv_pay_order_time).text =
            "${TimeUtils.millis2String(data.orderTime)}"

        val confirmTV = findViewById<TextView>(R.id.tv_confirm_pay)
        // The pay button is only shown while the order is awaiting payment (status 100), so the
        // click handler below only runs for unpaid orders.
        confirmTV.visibility = if (data.status == 100) View.VISIBLE else View.GONE
        // The click lambda captures the data of this load, and it passes the amount to payOrder as
        // a string.
        findViewById<TextView>(R.id.tv_confirm_pay).periodClick(1000) {
            this@OrderDetailActivity.payOrder(
                OrderType.fromValue(data.orderType),
                data.orderNumber, data.commodityId, "${data.actualAmount}", data.orderTime
            )
        }
    }


    /**
     * On failure only a message is shown, and the fields keep whatever they held before.
     */
    override fun loadOrderDetailFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * These overrides only delegate to the base class, so message handling and order-creation
     * results behave as BaseMVPActivity defines.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun createOrderSuccess(data: OrderPayDataEntity?) {
        super.createOrderSuccess(data)
    }

    override fun createOrderFailed(message: String) {
        super.createOrderFailed(message)
    }
}
