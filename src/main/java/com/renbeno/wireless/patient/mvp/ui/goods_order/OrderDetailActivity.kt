/*
 * Shows one goods order. It reads order_id from the launching intent, asks the view model for the
 * order detail, and rebuilds a multi-type list: an address row, a merchant header, one row per
 * item and a summary row. It also shows or hides the bottom-bar buttons according to the server's
 * button flags. Bar actions either open other screens or show confirm popups that call view-model
 * operations, and the observers of those operations reload the detail, navigate, or finish with
 * RESULT_OK. Payment goes from the view model's pay result to either a WeChat PayReq or an Alipay
 * PayTask on a worker thread, whose outcome returns through mHandler. A second Handler counts
 * failureTime down and redraws the countdown through setTime.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alipay.sdk.app.PayTask
import com.donkingliang.labels.LabelsView
import com.google.android.flexbox.FlexboxLayout
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.failed
import com.renbeno.service.api.getMessage
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.address.GoodsOrderAddressActivity
import com.renbeno.wireless.patient.mvp.ui.aftersales.GoodsAfterSalesAct
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.goods_comment.GoodsCommentEdit
import com.renbeno.wireless.patient.mvp.ui.logistics.LogisticAct
import com.renbeno.wireless.patient.mvp.ui.shopping_car.ShoppingCarAct
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import com.renbeno.wireless.patient.pop.PopChoosePayType
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.wxapi.WXApi
import org.json.JSONException

class OrderDetailActivity : BaseActivity() {


    /**
     * Remaining countdown in seconds. It is copied from the detail's cancel_countdown_time, and
     * handler decrements it once on each tick.
     */
    var failureTime: Long = 0
    private val viewModel: GoodsOrderDetailViewModle by viewModels()
    /**
     * Assigned only by the specialDetail observer. The rlShop click checks isInitialized before
     * reading it.
     */
    private lateinit var mSpecialDetail: SpecialDetails
    /**
     * Assigned on each successful orderDetail result. The click handlers, the pay popup and the
     * oneToOneChat observer read it without an isInitialized check.
     */
    lateinit var mGoodsOrderDetailBean: GoodsOrderDetailBean
    /**
     * Read from the intent in loadData. The textBuyCancle click overwrites it with the loaded
     * order's id. Every request passes it through toString(), so a null value is sent as the text
     * null.
     */
    var order_id: String? = null

    /**
     * Splits a count of seconds into hours, minutes and seconds. For example, 3725 gives hours
     * 3725/3600 = 1, min (3725-3600)/60 = 2 and second 125-120 = 5, displayed as 01:02:05. At zero
     * or below it skips the display and reloads the order detail instead.
     */
    fun setTime(mTimeLeft: Long) {
        // Any exception, such as a missing view, is printed and swallowed, so it never propagates
        // into the Handler that calls this.
        try {
            if (mTimeLeft <= 0) {
                viewModel.orderDetail(order_id.toString())
            } else {
                val h = 60 * 60
                val hours = mTimeLeft / h  //小时
                val min = (mTimeLeft - hours * h) / 60 //分钟
                val second = mTimeLeft - hours * h - min * 60 //秒
                // Values under 10 get a leading zero so each field shows at least two digits.
                // Hours of 100 or more are shown in full.
                if (hours < 10) {
                    findViewById<TextView>(R.id.textHours).text = "0$hours"
                } else {
                    findViewById<TextView>(R.id.textHours).text = hours.toString()
                }
                if (min < 10) {
                    findViewById<TextView>(R.id.textMin).text = "0$min"
                } else {
                    findViewById<TextView>(R.id.textMin).text = min.toString()
                }
                if (second < 10) {
                    findViewById<TextView>(R.id.textSecond).text = "0$second"
                } else {
                    findViewById<TextView>(R.id.textSecond).text = second.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setup order: the refresh control, the adapter and the click listeners are ready before
     * loadData registers observers and fires the first detail request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        initAdapter()
        initClickListeren()
        loadData()
    }

    /**
     * Pull-to-refresh re-requests the same order. setRefreshing(true) shows the spinner until the
     * orderDetail observer turns it off.
     */
    private fun initInfo() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
        viewModel.orderDetail(order_id.toString()) }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(true)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.color_03)
     }

    /**
     * Registers one observer per view-model LiveData, and only after all of them reads order_id
     * and triggers the first detail request.
     */
    private fun loadData() {
        // While the request is pending the loading indicator is toggled. On success it opens the
        // group chat with the returned group id, using a fixed fallback name when groupName is
        // null.
        viewModel.indexGroupChat.observe(this) {
            it.loading { b ->
                loading?.toggle(b)
            }.success { data ->
                data?.let { data ->
                    CustomerActivity.start(
                        this@OrderDetailActivity, data.imGroupId,
                        data.groupName ?: "专人服务"
                    )
                }
            }.failed {
                toast(it.message)
            }
        }

        // Logs an analytics event carrying the group id, then opens the chat with the order's
        // specialty_id.
        viewModel.oneToOneChat.observe(this) {
            it.loading {
                loading.toggle(it)
            }.success {
                it?.apply {
                    TCAgent.onEvent(applicationContext, "聊天", imGroupId.toString())
                    ChatActivity.startChat(this@OrderDetailActivity, this,mGoodsOrderDetailBean.specialty_id.toLong())
                }
            }.failed {
                toast(it.message)
            }
        }
        // Only success is handled. On failure mSpecialDetail keeps its earlier value, or stays
        // uninitialized, and the rlShop tap does nothing.
        viewModel.specialDetail.observe(this) {
            it.success {
                it?.apply {
                    mSpecialDetail = it
                }
            }
        }
        // The server message is shown whatever the outcome. Only on success is the current status
        // returned to the caller before closing.
        viewModel.orderDelete.observe(this) {
            ToastUtils.show(it.getMessage())
            it.success {
                it?.apply {
                    Intent().apply {
                        putExtra("status", mGoodsOrderDetailBean.status)
                    }.run {
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()

                }
            }.failed {
            }
        }
        // The emitted state is not inspected; every emission reloads the detail so the status and
        // buttons follow the server.
        viewModel.orderComplete.observe(this) {
            viewModel.orderDetail(order_id.toString())
        }
        // The state is not inspected here either; each emission opens the shopping cart.
        viewModel.orderAddCart.observe(this) {
            startActivity(Intent(this, ShoppingCarAct::class.java))
        }
        // A null or empty alipay payload selects the WeChat path. Otherwise the Alipay order
        // string goes to onPayDataAnt.
        viewModel.pay.observe(this) {
            it.success {
                it?.apply {
                    if (alipay.isNullOrEmpty()) {
                        onPayDataWx(it.wechat);
                    } else {
                        onPayDataAnt(it.alipay);
                    }

                }
            }
        }
        // The message is shown for any outcome. Success returns RESULT_OK without extras and
        // closes the screen.
        viewModel.orderCancel.observe(this) {
            toast(it.getMessage())
            it.success {
                it?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        // Main render path. Each successful load clears orderAdapter, re-adds the rows in display
        // order, then applies the status text, detail text, button visibility and countdown.
        viewModel.orderDetail.observe(this) {
            it.loading({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(it)
            }).success {
                it?.apply {
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(false)
                    mGoodsOrderDetailBean = it
                    // Fetches the specialty detail so the rlShop tap can later look up its
                    // userInfo id for the one-to-one chat.
                    viewModel.specialDetail(mGoodsOrderDetailBean.specialty_id.toLong())
                    findViewById<TextView>(R.id.tvPayStatus).text = it.status_text
                    // Clearing first keeps repeated refreshes from appending duplicate rows.
                    orderAdapter.data.clear()
                    // Only the first logistics entry is attached to the address row, and that is
                    // what the address row renders.
                    if (logistics_list.isNullOrEmpty() == false) {
                        address.logistics = logistics_list[0]
                    }
                    orderAdapter.addData(R.layout.item_order_addres, address)
                    orderAdapter.addData(R.layout.item_order_status_title, it)
                    order_goods_list.forEach { orderGoods ->
                        orderAdapter.addData(R.layout.item_order_status, orderGoods)
                    }
                    buttons.id = id
                    orderAdapter.addData(R.layout.item_order_message, it)
                    // Status 3 shows the auto-complete countdown text and status 2 the
                    // delivery-time text. textDetail is hidden for every other status, and an
                    // empty text leaves the previous one in place.
                    if (status == 3 && auto_complate_countdown_time.isNullOrEmpty() == false) {
                        findViewById<TextView>(R.id.textDetail).text =
                            it.auto_complate_countdown_time
                    }
                    if (status == 2 && delivery_time_text.isNullOrEmpty() == false) {
                        findViewById<TextView>(R.id.textDetail).text =
                            it.delivery_time_text
                    }
                    findViewById<TextView>(R.id.textDetail).visibility =
                        if (status == 2 || status == 3) View.VISIBLE else View.GONE
                    // Each action is shown only when its flag equals exactly 1. When buttons is
                    // null none of these views change and the bar keeps its earlier visibility.
                    if (it.buttons != null) {
                        findViewById<TextView>(R.id.textDeleteOrder).visibility =
                            if (it.buttons.show_delete_order == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.textRefund).visibility =
                            if (it.buttons.show_after_sale == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.textEditAddres).visibility =
                            if (it.buttons.show_modify_address == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.textBuyCancle).visibility =
                            if (it.buttons.show_cancel_order == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.textBuyAgain).visibility =
                            if (it.buttons.show_buy_again == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.tvSure).visibility =
                            if (it.buttons.show_confirm_receipt == 1) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.tvContinuePay).visibility =
                            if (it.buttons.show_continue_pay == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.tvPublishEvaluation).visibility =
                            if (it.buttons.show_publish_evaluation.status == 1) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.textLogistics).visibility =
                            if (it.buttons.show_view_logistics == 1) View.VISIBLE else View.GONE

                        findViewById<TextView>(R.id.textEditAddres).visibility =
                            if (it.buttons.show_modify_address == 1) View.VISIBLE else View.GONE

                        // The bottom bar becomes visible only once a buttons object has arrived.
                        findViewById<FlexboxLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_status).apply {
                            // A positive cancel_countdown_time shows ll_status and starts the
                            // ticker with its first tick after 1000 ms. Zero or less hides the
                            // block and starts nothing.
                            if (cancel_countdown_time > 0L) {
                                visibility = View.VISIBLE
                                failureTime = cancel_countdown_time
                                // Dropping pending messages first prevents a second chain of ticks
                                // when a refresh arrives mid-countdown.
                                this@OrderDetailActivity.handler.removeCallbacksAndMessages(null)
                                this@OrderDetailActivity.handler.sendMessageDelayed(
                                    this@OrderDetailActivity.handler.obtainMessage(),
                                    1000
                                )
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }

                }
            }
        }
        // The id comes only from the launching intent's order_id extra.
        order_id = intent.getStringExtra("order_id")
        viewModel.orderDetail(order_id.toString())

    }

    /**
     * Handlers that use the loaded order read mGoodsOrderDetailBean.id, while the logistics button
     * and the popups use order_id.
     */
    private fun initClickListeren() {
        findViewById<AppCompatImageView>(R.id.ivToolbarBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.textLogistics).setOnClickListener {
            val intent = Intent(this, LogisticAct::class.java)
            intent.putExtra("order_id", order_id.toString())
            startActivity(intent)
        }
        // Opens the payment-type chooser, whose callback calls viewModel.pay with the order's
        // order_sn.
        findViewById<TextView>(R.id.tvContinuePay).setOnClickListener {
            popPayType.show()
        }
        findViewById<TextView>(R.id.tvPublishEvaluation).setOnClickListener {
            val intent = Intent(this, GoodsCommentEdit::class.java)
            intent.putExtra("order_id", mGoodsOrderDetailBean.id.toString())
            startActivity(intent)
        }
        findViewById<TextView>(R.id.textRefund).setOnClickListener {
            GoodsAfterSalesAct.start(this, mGoodsOrderDetailBean.id.toString())
        }
        findViewById<TextView>(R.id.textDeleteOrder).setOnClickListener {
            popOrderDelet.show()
        }
        findViewById<TextView>(R.id.textBuyCancle).setOnClickListener {
            // The cancel popup reads order_id, so it is set from the loaded order just before the
            // popup opens.
            order_id = mGoodsOrderDetailBean.id.toString()
            popPayCancel.show()

        }
        findViewById<TextView>(R.id.textBuyAgain).setOnClickListener {
            // The orderAddCart observer opens the cart afterwards.
            viewModel.orderAddCart(mGoodsOrderDetailBean.id.toString())
        }
        findViewById<TextView>(R.id.textEditAddres).setOnClickListener {
            GoodsOrderAddressActivity.start(
                this,
                mGoodsOrderDetailBean.id.toString()
            )
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            popCompleOrder.show()
        }

    }

    /**
     * Child clicks are routed by view id. Each id must also be registered with addOnClickListener
     * in the matching row type of orderAdapter, or it never reaches this listener.
     */
    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Only the summary row registers rlShop, through addOnClickListener.
                R.id.rlShop -> {
                    // mSpecialDetail is lateinit and is set only after specialDetail succeeds. A
                    // tap before that does nothing. A missing userInfo falls back to id 0.
                    if (::mSpecialDetail.isInitialized) {
                        viewModel.oneToOneChat(mSpecialDetail.userInfo?.id?.toLong() ?: 0L)
                    }
                }
                // No arguments are needed; the indexGroupChat observer opens the chat.
                R.id.rlCutomer -> {
                    viewModel.indexGroupChat()
                }
                // tvTitle is registered only on the header row, whose data is the whole
                // GoodsOrderDetailBean, so the cast matches that row.
                R.id.tvTitle -> {
                    SpecialActivity.start(
                        this,
                        (orderAdapter.getItem(position)?.data as GoodsOrderDetailBean).specialty_id
                    )
                }

                // Opens the same logistics screen as the bottom-bar button, reached from the
                // address row.
                R.id.rl_logistics -> {
                    var intent = Intent(this, LogisticAct::class.java)
                    intent.putExtra("order_id", order_id.toString())
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Four row types keyed by layout id. The layout passed to addData in the orderDetail observer
     * must pair with the data type declared in the matching lambda here.
     */
    private val orderAdapter by lazy {
        baseAdapter {
            addItemType(R.layout.item_order_addres) { itemData: AddressLogistics ->
                setText(R.id.tvAddressTitle, itemData.name.toString() + itemData.mobile)
                setText(R.id.tvAddressDetail, itemData.address)
                // The visibility of ll_logistics is tied to whether a logistics entry was attached
                // to this address.
                setGone(
                    R.id.ll_logistics,
                    itemData.logistics != null
                )
                itemData.logistics.let {
                    if (it != null) {
                        setText(R.id.tvTitleLogistics, it.status.toString() + it.time)
                        setText(R.id.tvDetailLogistics, it.context)
                    }
                }
                addOnClickListener(R.id.rl_logistics)
            }
            addItemType(R.layout.item_order_status_title) { dataItem: GoodsOrderDetailBean ->
                dataItem.apply {
                    // The merchant avatar URL is wrapped by ImageUrl before loading with 6dp
                    // corners.
                    getView<ImageView>(R.id.ivFactory).load(
                        ImageUrl(
                            merchant.avatar.toString()
                        ).toString(), radius = 6.dp
                    )
                    setText(R.id.tvTitle, dataItem.merchant.nickname)
                    setText(R.id.tvStatus, dataItem.status_text)
                    addOnClickListener(R.id.tvTitle)

                }

            }
            addItemType(R.layout.item_order_status) { itemData: OrderGoods ->
                itemData.apply {
                    getView<ImageView>(R.id.ivGoods).load(
                        itemData.image.toString(),
                        radius = 8.dp
                    )
                    setText(R.id.textName, itemData.title)
                    setText(R.id.textPrice, "¥" + itemData.price)
                    setText(R.id.textSpecification, itemData.spec_name.toString())
                    // Counts above 1 use a prefixed wording. A count of 1 or less shows just the
                    // number with the same unit suffix.
                    if (buy_number > 1) {
                        setText(R.id.textBuyNumber, "共" + itemData.buy_number + "件")
                    } else {
                        setText(R.id.textBuyNumber, itemData.buy_number.toString() + "件")
                    }
                    getView<LabelsView>(R.id.labels).setLabels(guarantee)
                    // Tapping the item row opens that product's detail page by goods_id.
                    getView<ConstraintLayout>(R.id.goodsOrderDetail).setOnClickListener {
                        GoodsDetailAct.start(
                            this@OrderDetailActivity,
                            goods_id.toString()
                        )
                    }
                }
            }
            // Summary row. Its rlShop and rlCutomer children feed the two chat branches of the
            // item-child listener.
            addItemType(R.layout.item_order_message) { itemData: GoodsOrderDetailBean ->
                setText(R.id.textExpressNumber, itemData.order_sn.toString())
                getView<TextView>(R.id.textPay).text = "¥ " + itemData.pay_money
                getView<TextView>(R.id.textTotalFreight).text = " " + itemData.total_freight
                getView<TextView>(R.id.textCreatedTime).text = " " + itemData.create_time
                getView<TextView>(R.id.textDriver).text = " " + itemData.driver_text
                addOnClickListener(R.id.rlShop, R.id.rlCutomer)
            }
        }
    }
    /**
     * Popups are lazy, so each one is built on first show and reused. Confirming receipt calls
     * orderComplete, whose observer reloads the detail.
     */
    private val popCompleOrder by lazy {
        XPopup.Builder(this).dismissOnBackPressed(false)
            .asConfirm("确认已收到货", "确认收货后钱将打款给商家",
                "取消", "确定",
                {
                    viewModel.orderComplete(order_id.toString())
                }, {},
                false, R.layout.pop_tip_order
            )
    }
    /**
     * Unlike the other popups, the delete label sits in the first text position, and the delete
     * request sits in the second callback, the one paired with that button.
     */
    private val popOrderDelet by lazy {
        XPopup.Builder(this).dismissOnBackPressed(false)
            .asConfirm("删除订单？", "删除订单后不可恢复",
                "删除", "取消",
                {
                }, { viewModel.orderDelete(order_id.toString()) },
                false, R.layout.pop_tip_order
            )
    }

    /**
     * Confirming cancels the order identified by order_id, which the textBuyCancle click has just
     * set.
     */
    private val popPayCancel by lazy {
        XPopup.Builder(this).dismissOnBackPressed(false)
            .asConfirm("确认取消订单", "",
                "取消", "确定",
                {
                    viewModel.orderCancel(order_id.toString())
                }, {},
                false, R.layout.pop_tip_order
            )
    }

    /**
     * The chooser's callback sends the loaded order's order_sn and the chosen type converted to a
     * string.
     */
    private val popPayType by lazy<BasePopupView> {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .setPopupCallback(XPopupCallback { }).asCustom(
                PopChoosePayType(
                    this
                ) { payType ->
                    viewModel.pay(mGoodsOrderDetailBean.order_sn, payType.toString())
                }
            )
    }

    /**
     * Receives the Alipay result posted from the payment thread. The value 257 is the tag
     * onPayDataAnt sets, so the two must stay the same.
     */
    var mHandler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {

                    // 支付宝支付结果
                    257 -> {
                        // payV2 returns a map, and PayResult reads resultStatus from it.
                        val resultObj = msg.obj as Map<String?, String?>
                        val payResult = PayResult(resultObj)
                        val resultStatus = payResult.resultStatus

                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 判断resultStatus 为9000则代表支付成功
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.show("支付失败，请重试")
                        }
                    }
                }
            }
        }

    /**
     * Copies each field of the server's WeChat payload into a PayReq unchanged, including sign, so
     * the request is sent exactly as the server built it.
     */
    private fun onPayDataWx(data: WeChatPay) {

        // 创建微信支付请求对象
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.c_package
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign

        // 发送支付请求
        WXApi.getSharedWXApi(this)
            .sendRequest(req) {
                // errCode 0 closes with RESULT_OK. Any other code leaves the screen open with no
                // message.
                if (it.errCode == 0) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
    }

    /**
     * payV2 blocks, so it runs on a new thread. Its result map is posted back to mHandler as
     * message 257.
     */
    fun onPayDataAnt(json: String) {
        try {
            val runnable = Runnable {
                // 构造PayTask 对象
                val alipay = PayTask(this@OrderDetailActivity)

                // 调用支付接口
                val result = alipay.payV2(json, true)
                val msg =
                    Message()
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

    /**
     * Countdown ticker: each message shows failureTime, decrements it, and reschedules after 1100
     * ms while it stays positive. Starting from 3, it shows 3, 2 and 1, and the tick that reaches
     * 0 does not reschedule.
     */
    var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            setTime(failureTime)
            failureTime--
            if (failureTime > 0) {
                sendMessageDelayed(obtainMessage(), 1100)
            }
        }
    }

    /**
     * RESULT_OK with request code 20 reloads the detail and also sets this screen's own result to
     * OK for its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 20) {
            viewModel.orderDetail(order_id.toString())
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Layout whose views every findViewById call in this class looks up.
     */
    override fun getLayoutId() = R.layout.act_order_detail

}
