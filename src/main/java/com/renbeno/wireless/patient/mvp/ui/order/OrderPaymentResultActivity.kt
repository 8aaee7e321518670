/*
 * Shows the outcome screen after a payment attempt, built entirely from intent extras set by the
 * two static launchers. A successful payment with a nonzero order number first asks OrderViewModel
 * to confirm it, and a loading popup follows that request's state; the result is drawn only when
 * the request completes, while a failed request shows a dialog that closes the screen. Other cases
 * draw the result at once. The toolbar back action and the confirm button both close the payment
 * screens (PayOrderActivity, BuyMemberActivity, BuyOutPatientActivity) before or after routing
 * onward.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.observe

import com.blankj.utilcode.util.ActivityUtils
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.ui.activity.BuyOutPatientActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineOrderActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.BuyMemberActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.messages.NewMemberActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class OrderPaymentResultActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    companion object {

        @JvmStatic
        fun paymentSuccess(
            context: Context,
            orderType: OrderType,
            orderNumber: Long? = null,
            actualPrice: String? = null
        ) {
            // The extra keys written here must match the ones the lazy properties read back.
            val intent = Intent(context, OrderPaymentResultActivity::class.java)
            // The cast needs OrderType to be Parcelable, because it is read back with
            // getParcelableExtra.
            intent.putExtra("orderType", orderType as Parcelable)
            intent.putExtra("paymentStatus", "success")
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra("actualPrice", actualPrice)
            context.startActivity(intent)
        }

        @JvmStatic
        fun paymentFailed(context: Context, orderNumber: Long? = null, actualPrice: String? = null) {
            val intent = Intent(context, OrderPaymentResultActivity::class.java)
            intent.putExtra("paymentStatus", "failed")
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra("actualPrice", actualPrice)
            context.startActivity(intent)
        }

    }

    private val viewModel: OrderViewModel by viewModels()

    /**
     * A missing status becomes an empty string, and every check against "success" then takes the
     * failure path.
     */
    private val paymentStatus by lazy { intent?.getStringExtra("paymentStatus") ?: "" }

    private val actualPrice by lazy { intent?.getStringExtra("actualPrice") }

    private val orderType by lazy { intent?.getParcelableExtra<OrderType>("orderType") }

    /**
     * A null or absent orderNumber reads back as 0L, which the code treats as "no order".
     */
    private val orderNumber by lazy { intent?.getLongExtra("orderNumber", 0L) ?: 0L }

    /**
     * Built once on first use and then shown or hidden by toggle as the confirmation request
     * changes loading state.
     */
    val loading by lazy {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_payment_result)

        StatusBarUtil.setLightMode(this)

        // Closes the whole payment flow, not just this screen, so going back does not return to a
        // payment form.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            ActivityUtils.finishActivity(PayOrderActivity::class.java)
            ActivityUtils.finishActivity(BuyMemberActivity::class.java)
            ActivityUtils.finishActivity(BuyOutPatientActivity::class.java)
            finish()
        }

        findViewById<TextView>(R.id.buttonConfirm).setOnClickListener {
            // orderType is only set on success, so every failure reaches the else branch.
            if (paymentStatus == "success") {
                orderType?.let { orderType ->
                    when (orderType) {
                        OrderType.OutPatient, OrderType.MemberOutPatient, OrderType.SuperMemberOutPatient -> {
                            MainActivity.actionMembers(this, 1, 0)
                        }
                        OrderType.Member, OrderType.SuperMember -> {
                            MainActivity.actionMembers(this, 0, 0)
                            NewMemberActivity.actionNewMember(this)
                        }
                        // Nothing opens for an unknown type, but finish() below still closes the
                        // screen.
                        OrderType.Unknown -> {
                        }
                    }
                }
            } else {
                ActivityUtils.finishActivity(PayOrderActivity::class.java)
                ActivityUtils.finishActivity(BuyMemberActivity::class.java)
                ActivityUtils.finishActivity(BuyOutPatientActivity::class.java)
                // For example, paymentFailed called with orderNumber 42 opens that order's detail.
                // Called without an order number, it opens the order list.
                if (orderNumber != 0L) {
                    OrderDetailActivity.actionOrderDetail(this, orderNumber)
                } else {
                    MineOrderActivity.actionMineOrder(this)
                }
            }
            finish()
        }

        // The observer is registered before the request starts, so it receives the loading state
        // from the start.
        viewModel.paymentInProgress.observe(this) { result ->
            result.loading {
                loading.toggle(it)
            }.completed {
                setupPaymentResult()
            }.failed {
                // The cancel button is hidden, so the only way out of the dialog is to confirm,
                // which closes the screen.
                XPopup.Builder(this).asConfirm("提示信息", it.message) {
                    finish()
                }.apply { isHideCancel = true }.show()
            }
        }

        // A successful payment with a known order is confirmed with the server before showing the result
        if (paymentStatus == "success" && orderNumber != 0L) {
            findViewById<TextView>(R.id.textDescription).text = "支付中..."
            // The button stays hidden while confirmation runs, so the user cannot leave
            // mid-request; setupPaymentResult shows it again.
            findViewById<TextView>(R.id.buttonConfirm).isVisible = false
            viewModel.paymentInProgress(orderNumber)
        } else {
            setupPaymentResult()
        }
    }

    /**
     * Runs either after the server confirms or directly. It picks the icon and texts from
     * paymentStatus alone, so a confirmed payment is still drawn from the original extras.
     */
    private fun setupPaymentResult() {
        findViewById<TextView>(R.id.buttonConfirm).isVisible = true
        if (paymentStatus == "success") {
            findViewById<ImageView>(R.id.imageStatus).setImageResource(R.drawable.icon_payment_success)
            findViewById<TextView>(R.id.textStatus).text =
                if (actualPrice == null) "预约成功" else "支付成功"
            // A null orderType falls back to Unknown, which leaves the description empty.
            findViewById<TextView>(R.id.textDescription).text = when (orderType ?: OrderType.Unknown) {
                OrderType.OutPatient, OrderType.MemberOutPatient, OrderType.SuperMemberOutPatient -> {
                    "等待医生审核确认后就可以使用他的门诊了"
                }
                OrderType.Member, OrderType.SuperMember -> {
                    "等待医生审核确认后就可以成为他的会员了"
                }
                OrderType.Unknown -> {
                    ""
                }
            }
        } else {
            findViewById<ImageView>(R.id.imageStatus).setImageResource(R.drawable.icon_pay_failed)
            if (actualPrice == null) {
                findViewById<TextView>(R.id.textStatus).text = "预约失败"
            } else {
                findViewById<TextView>(R.id.textStatus).text = "支付失败"
            }
            findViewById<TextView>(R.id.textDescription).text = "交易订单处理失败，请稍后再试"
        }
    }
}
