/*
 * Runs the checkout screen for a shop order. The order's goods come from intent extras: a cart id
 * list, or a goods id, spec and quantity. The view model's orderSure result fills the list and the
 * total price. The "next step" tap creates the order once, keeping its order_sn, and then asks for
 * payment parameters. These go to WeChat Pay or Alipay, and a successful payment opens
 * MineGoodsPageAct and finishes with RESULT_OK. The adapter keeps the address as its first item
 * and the payment type as its last, and the tap handler and observers read those two positions.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.heytap.mcssdk.utils.LogUtil
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.ComfimOrderAdapter
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.ui.address.AddressActivity
import com.renbeno.wireless.patient.mvp.ui.address.AddressListBean
import com.renbeno.wireless.patient.wxapi.WXApi

import org.json.JSONException

class GoodsOrderActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_pay_order
    }

    /**
     * Supplies three observed results, orderSure, orderCreate and pay, each wrapped in Result.
     */
    private val viewModel by viewModels<GoodsOrderViewModl>()
    /**
     * Set only when the screen is opened through start. When it is present, the order is created
     * from the cart instead of from goods_id, spec_id and buy_number.
     */
    private var cartListId: String? = null
    private var buy_number: String? = null
    private var spec_id: String? = null
    private var goods_id: String? = null
    /**
     * Stays null until orderCreate succeeds. After that, further taps only request payment, so a
     * retry after a failed payment does not create a second order.
     */
    private var order_sn: String? = null
    private var addressBean: AddressListBean? = null
    /**
     * Position 0 holds the Address and the last position holds the PayType. Several handlers below
     * cast those two items directly.
     */
    val mAdapter by lazy { ComfimOrderAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        initAdapter()
        initClickListeren()
        loadData()
    }

    private fun initClickListeren() {
        // Tapping an item's layout_root opens the address picker with request code 8.
        // onActivityResult handles the chosen address.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.layout_root -> {
                    startActivityForResult(Intent(this, AddressActivity::class.java), 8)
                }
            }
        }
    }

    private fun initInfo() {
        findViewById<AppCompatImageView>(R.id.ivToolbarBack).setOnClickListener { finish() }
        // Which extras are present depends on whether start or startBuyAct launched the screen.
        // The missing ones stay null.
        cartListId = intent.getStringExtra("cartListId")
        buy_number = intent.getStringExtra("buy_number")
        spec_id = intent.getStringExtra("spec_id")
        goods_id = intent.getStringExtra("goods_id")
    }


    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@GoodsOrderActivity)
            adapter = mAdapter
        }
        findViewById<TextView>(R.id.tv_next_step).setOnClickListener {
            // An empty PayType.type means no payment method has been chosen yet, so the tap stops
            // with a toast.
            val data = mAdapter.getItem(mAdapter.data.size - 1)?.data as PayType
            if (data.type == "") {
                ToastUtils.show("请选择支付方式")
                return@setOnClickListener
            }
            // A missing address item or an address id of 0 both count as no address.
            val address = mAdapter.getItem(0)?.data as Address?
            if (address == null || address.id == 0) {
                toast("请添加地址")
                return@setOnClickListener
            }
            if (order_sn == null) {
                if (cartListId == null) {
                    viewModel.orderCreate(
                        goods_id = goods_id,
                        buy_number = buy_number,
                        spec_id = spec_id,
                        address_id = address?.id.toString()
                    )
                } else {
                    viewModel.orderCreate(cart_ids = cartListId, address_id = address.id.toString())
                }
            } else {
                // The payment type is read again at tap time, so a method changed after the order
                // was created is still used.
                val pay_type = (mAdapter.getItem(mAdapter.data.size - 1)?.data as PayType).type
                viewModel.pay(order_sn, pay_type)
            }
        }
    }


    private fun loadData() {
        viewModel.orderSure.observe(this) {
            if (it is Result.Success) {
                if (it.data != null) {
                    val data = it.data
                    // The old items are cleared before addDataOrder refills the list, so a
                    // repeated orderSure result does not duplicate rows.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    val sp = SpannableString("¥ " + data.money.pay_money)
                    // Only index 0, the currency sign, gets the 17dp size. For pay_money "12.50"
                    // the text is "¥ 12.50" and only "¥" is enlarged.
                    sp.setSpan(AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.textAllPrice).text = sp
                    mAdapter.addDataOrder(data)
                }

            }
            failed(it) {
                // The screen closes on failure because the order could not be loaded.
                ToastUtils.show(it.message)
                finish()
            }
        }
        viewModel.pay.observe(this, Observer {
            if (it is Result.Success) {
                if (it.data != null) {
                    val data = it.data
                    // The loading indicator shown here is dismissed in the WeChat callback or in
                    // mHandler, whichever payment path runs.
                    loading.show()
                    // Only "payment.wechat.app" goes to WeChat. Every other type is sent to the
                    // Alipay path.
                    when ((mAdapter.getItem(mAdapter.data.size - 1)?.data as PayType).type) {
                        "payment.wechat.app" -> {
                            onPayDataWx(data.wechat)
                        }
                        else -> {
                            onPayDataAnt(data.alipay)
                        }
                    }
                }
            }
        })
        viewModel.orderCreate.observe(this, Observer {
            if (it is Result.Success) {
                if (it.data != null) {
                    val data = it.data
                    // The order number is stored before pay is called, so a later tap skips
                    // orderCreate and pays the same order.
                    order_sn = data.order_sn
                    val pay_type = (mAdapter.getItem(mAdapter.data.size - 1)?.data as PayType).type
                    viewModel.pay(data.order_sn, pay_type)
                }
            }
            failed(it) {
                ToastUtils.show(it.message)
            }
        })

        // This is called after all three observers are registered, and it loads the confirmation
        // data for whichever extras were supplied.
        viewModel.orderSure(
            goods_id = goods_id,
            buy_number = buy_number.toString(),
            spec_id = spec_id,
            cart_ids = cartListId
        )

    }


    private fun onPayDataWx(data: WeChatPay) {
        // Copies the server's WeChat fields into the SDK request one to one, with c_package going
        // into packageValue.
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.c_package
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        WXApi.getSharedWXApi(this).sendRequest(req) {
            loading.dismiss()
            LogUtil.e("payCode----" + it.errCode)
            // An errCode of 0 counts as success. Any other code leaves the screen open, so the
            // user can tap again with the same order_sn.
            if (it.errCode == 0) {
                startActivity(Intent(this, MineGoodsPageAct::class.java))
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.show("支付失败，请重试")
            }
        }

    }

    /**
     * Built with the no-argument constructor during activity construction, so it uses the main
     * thread's looper. Alipay results posted from the background thread are therefore handled on
     * the UI thread.
     */
    var mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        @SuppressWarnings("unchecked")
        override fun handleMessage(msg: Message) {
            loading.dismiss()
            when (msg.what) {
                // Alipay payment result
                257 -> {
                    val payResult = PayResult(msg.obj as MutableMap<String, String>)
                    val resultStatus = payResult.resultStatus
                    // Only the status "9000" is treated as success. Every other status shows the
                    // retry toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(Intent(this@GoodsOrderActivity, MineGoodsPageAct::class.java))
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.show("支付失败，请重试")
                    }
                }
            }
        }
    }

    fun onPayDataAnt(json: String) {
        try {
            val runnable =
                Runnable {
                    // payV2 waits for the payment to finish, which is why this runs on a separate
                    // thread. Its result map is passed back through mHandler.
                    val alipay = PayTask(this@GoodsOrderActivity)
                    val result = alipay.payV2(json, true)
                    val msg = Message()
                    msg.what = 257
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            val payThread = Thread(runnable)
            payThread.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked. Any RESULT_OK result that carries a serializable "address"
        // extra replaces the adapter's address item.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getSerializableExtra("address") != null) {
                    addressBean = data.getSerializableExtra("address") as AddressListBean
                    mAdapter.addAddressData(addressBean!!)
                }
            }
        }
    }

    companion object {
        /**
         * 跳转
         */
        fun start(context: Activity, cartListId: String) {
            // Request code 17 lets the caller receive the RESULT_OK set after a successful
            // payment.
            context.startActivityForResult(
                Intent(
                    context,
                    GoodsOrderActivity::class.java
                ).apply {
                    putExtra("cartListId", cartListId)
                }, 17
            )
        }

        fun startBuyAct(
            context: Context,
            goods_id: String,
            spec_id: String,
            buy_number: String
        ) {
            // startActivity is used here, so no result reaches the caller on this path.
            context.startActivity(
                Intent(
                    context,
                    GoodsOrderActivity::class.java
                ).apply {
                    putExtra("goods_id", goods_id)
                    putExtra("buy_number", buy_number)
                    putExtra("spec_id", spec_id)
                })

        }
    }
}
