/*
 * Checkout screen for a PayOrder. The Activity extensions build the order and start this screen
 * for a result. onCreate reports cancelled by default and requests a ticket. On confirm it asks
 * the view model to create an order for the selected channel. executePay then passes the returned
 * prepay data to the Alipay SDK or to WXApi. Either path ends by opening
 * OrderPaymentResultActivity, and a successful payment also broadcasts "showMemberFragment". The
 * ticket has to arrive before confirm is pressed, because creating an order reads it.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import com.tencent.mm.opensdk.modelpay.PayResp
import android.app.Activity
import android.content.Intent
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import java.math.BigDecimal
import android.os.Bundle
import android.os.Parcelable
import android.widget.RadioGroup
import androidx.lifecycle.observe
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.renbeno.core.extensions.periodClick
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.service.api.succeeded
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.order.PayChannel
import com.renbeno.wireless.patient.wxapi.WXApi
import kotlinx.android.synthetic.main.activity_order_pay.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Request code shared by all three launchers below, so callers can recognise this screen's result
 * in onActivityResult.
 */
const val REQUEST_PAY_ORDER = 0x101

/**
 * Membership purchase: maps the member type to an order type and passes the price id. Order
 * number, benefit and time stay null, and the channel stays Free until the user confirms.
 */
fun Activity.payMemberOrder(member: DoctorMember, price: DoctorMember.Price) {
    val intent = Intent(this, PayOrderActivity::class.java)
    intent.putExtra("payOrder", PayOrder(
            member.id, when (member.type) {
                DoctorMember.Type.Vip -> OrderType.Member
                DoctorMember.Type.SuperVip -> OrderType.SuperMember
                DoctorMember.Type.Unknown -> OrderType.Unknown
            },
            price.actualPrice, price.id
        ))
    startActivityForResult(intent, REQUEST_PAY_ORDER)
}

/**
 * BigDecimal(String) throws NumberFormatException for a non-numeric price before the activity
 * starts.
 */
fun Activity.payOutpatientOrder(commodityId:Int,actualPrice:String){
    val intent = Intent(this, PayOrderActivity::class.java)
    intent.putExtra("payOrder", PayOrder(commodityId, OrderType.OutPatient,
            BigDecimal(actualPrice)))
    startActivityForResult(intent, REQUEST_PAY_ORDER)
}

/**
 * Pays an existing order, so its order number and creation time go along with it.
 */
fun Activity.payOrder(orderType: OrderType,orderNumber:Long,commodityId:Int,actualPrice:String,orderTime: Long){
    val intent = Intent(this, PayOrderActivity::class.java)
    intent.putExtra("payOrder", PayOrder(commodityId = commodityId, orderType = orderType,
            actualPrice = BigDecimal(actualPrice),orderNumber = orderNumber,orderTime = orderTime))
    startActivityForResult(intent, REQUEST_PAY_ORDER)
}

class PayOrderActivity: BaseActivity(),CoroutineScope by MainScope() {
    override fun getLayoutId(): Int = R.layout.activity_order_pay

    val viewModel:OrderViewModel by viewModels()

    /**
     * Lazy, so the popup is built only when first used. It can't be dismissed by touching outside
     * or pressing back, and confirming finishes the screen.
     */
    private val orderExpiredPopup by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asConfirm("支付失败","订单已过期，请重新支付",null,"确认"
            ,{ finish() },null,true)
    }

    /**
     * Assigned only when viewModel.ticket succeeds; Kotlin throws if a lateinit property is read
     * earlier.
     */
    private lateinit var ticket:String

    /**
     * Read once, from the "payOrder" extra that the launchers above put in.
     */
    val payOrder :PayOrder by lazy {
        intent.getParcelableExtra<Parcelable>("payOrder") as PayOrder
    }

    /**
     * Channel of the most recent createOrder request. Confirm compares against it to decide
     * whether to reuse the order, and executePay uses it to pick the SDK.
     */
    private var payChannel = PayChannel.Free

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default result, so leaving through the toolbar or back reports cancelled to the caller.
        setResult(Activity.RESULT_CANCELED)
        toolbar.setNavigationOnClickListener { finish() }

        textPrice.text = "¥" + payOrder.actualPrice.toPlainString()

        viewModel.ticket.observe(this) { result ->
            result.loading { status ->
                loading.toggle(status)
            }.succeeded { ticket ->
                this@PayOrderActivity.ticket = ticket
            }.failed {
                // Confirming requests a new ticket; cancelling closes the screen.
                this@PayOrderActivity.showConfirmPopup(
                    content = "创建订单失败，请重试",
                    cancelAction = { finish() },
                    cancelText = "重试",
                    confirmAction = { viewModel.ticket() }
                )
            }
        }

        // If the created order comes back with no pay data, nothing is sent to an SDK. The screen
        // broadcasts and shows success directly, with a null order number.
        viewModel.createOrder.observe(this) { result ->
            result.loading {
                    if (it) loading.show()
                    else loading.dismiss()
                }
                .failed { error ->
                    XPopup.Builder(this).autoDismiss(true).asConfirm("提示信息",error.message) {}.apply {
                        isHideCancel = true
                    }.show()
                }
                .success {
                    val orderPayData = it?.data
                    if (orderPayData != null ) executePay(orderPayData)
                    else {
                        LocalBroadcastManager.getInstance(this@PayOrderActivity).sendBroadcast(Intent("showMemberFragment"))
                        OrderPaymentResultActivity.paymentSuccess(this@PayOrderActivity,payOrder.orderType,null,payOrder.actualPrice.toPlainString())
                    }
                }
        }

        buttonConfirm.periodClick(1000L) {
            val lastCreateOrder = viewModel.createOrder.value
            // Reuse the already created order while the pay channel is unchanged
            if (payChannel == getPayChannel() && lastCreateOrder is Result.Success && lastCreateOrder.data.data != null) {
                // Example: Alipay is cancelled and the user taps confirm again with Alipay still
                // selected, so the same prepay data is paid again without creating a new order.
                // Switching to WeChat creates a new order instead.
                executePay(lastCreateOrder.data.data!!)
            } else {
                payChannel = getPayChannel()
                // The selected channel goes into a copy of the order, leaving the launch extra
                // unchanged.
                viewModel.createOrder(ticket,payOrder.copy(payChannel = payChannel))
            }
        }

        // Called after both observers are registered, so the ticket result is delivered to them.
        viewModel.ticket()
    }

    fun executePay(orderPayData: OrderPayDataEntity){
        if (payChannel == PayChannel.Alipay) {
            launch {
                // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher; the
                // result is then handled back on the main scope.
                val result = withContext(Dispatchers.IO){
                    PayResult(PayTask(this@PayOrderActivity).payV2(orderPayData.alipayPrepayResult,true))
                }

                if (result.isSuccess()) {
                    LocalBroadcastManager.getInstance(this@PayOrderActivity).sendBroadcast(Intent("showMemberFragment"))
                    OrderPaymentResultActivity.paymentSuccess(this@PayOrderActivity,payOrder.orderType,orderPayData.orderNumber,payOrder.actualPrice.toPlainString())
                } else {
                    OrderPaymentResultActivity.paymentFailed(this@PayOrderActivity,orderPayData.orderNumber,payOrder.actualPrice.toPlainString())
                }
            }

        } else {
            val request = PayReq()
            request.appId = orderPayData.appid
            request.partnerId = orderPayData.partnerid
            request.prepayId = orderPayData.prepayid
            request.packageValue = orderPayData.packageValue
            request.nonceStr = orderPayData.nonceStr
            request.timeStamp = orderPayData.timestamp
            request.sign = orderPayData.sign
            // Sends order details through WeChat and back in the response, because the callback
            // reads them from resp instead of from this request. Example: order 123 priced 9.90
            // gives "123#<typeString>#9.90".
            request.extData = createExtrasData(orderPayData.orderNumber,payOrder.orderType,payOrder.actualPrice)

            WXApi.getSharedWXApi(this).sendRequest<PayResp>(request){resp ->
                // extData: orderNumber#orderType#actualPrice
                val extras = resp.extData.split("#".toRegex()).toTypedArray()
                // An errCode of 0 is success in the WeChat SDK; any other code goes to the failure
                // screen.
                if (resp.errCode == 0) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("showMemberFragment"))
                    OrderPaymentResultActivity.paymentSuccess(this,OrderType.fromTypeString(extras[1]),extras[0].toLong(),extras[2])
                } else {
                    OrderPaymentResultActivity.paymentFailed(this,extras[0].toLong(),extras[2])
                }
            }
        }
    }

    private fun createExtrasData(orderNumber:Long,orderType: OrderType,actualPrice:BigDecimal):String {
        // toPlainString keeps the price free of exponent notation, for example "100" rather than
        // "1E+2", so the receiving side can parse it.
        return "${orderNumber}#${orderType.typeString}#${actualPrice.toPlainString()}"
    }

    /**
     * Any other checked id, including -1 when nothing is selected, maps to Free.
     */
    private fun getPayChannel():PayChannel {
        return when(findViewById<RadioGroup>(R.id.radioPayway).checkedRadioButtonId) {
            R.id.alipay -> PayChannel.Alipay
            R.id.wechat -> PayChannel.Wechat
            else -> PayChannel.Free
        }
    }
}
