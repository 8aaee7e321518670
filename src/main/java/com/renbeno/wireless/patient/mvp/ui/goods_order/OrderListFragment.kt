/*
 * Shows a paged list of shop orders for one order status and runs the actions each order allows.
 * The view model's orderMy result is flattened into adapter rows: a header row with the merchant,
 * one row per goods item, then a row of action buttons. Button taps store the chosen order in
 * order_id or order_sn, then open a lazily built dialog whose confirm callback calls the view
 * model. Each view model result observed in loadData tells the host activity, as an
 * OrderStatusListeren, and reloads from the first page. Payment goes either to Alipay, on a worker
 * thread whose result returns through mHandler, or to WeChat through WXApi.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import com.tencent.mm.opensdk.modelpay.PayResp
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alipay.sdk.app.PayTask
import com.donkingliang.labels.LabelsView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.createViewModelLazy
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.ui.address.GoodsOrderAddressActivity
import com.renbeno.wireless.patient.mvp.ui.goods_comment.GoodsCommentEdit
import com.renbeno.wireless.patient.mvp.ui.logistics.LogisticAct
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.shopping_car.ShoppingCarAct
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import com.renbeno.wireless.patient.pop.PopChoosePayType
import com.renbeno.wireless.patient.utils.ImageUrl
import com.renbeno.wireless.patient.wxapi.WXApi
import org.json.JSONException

/**
 * A paged order list for one status, refreshable by the host through RefreshFragment; create sets
 * which status it shows.
 */
class OrderListFragment : BaseFragment(R.layout.fragment_goods_order_list), RefreshFragment {
    /**
     * Status filter read from the arguments in loadData and sent with every orderMy request,
     * including load-more and refresh.
     */
    private var status: String? = null
    /**
     * The host activity, cast in onViewCreated; it is told after every change to an order so it
     * can update itself.
     */
    private lateinit var mOrderStatusListeren: OrderStatusListeren
    /**
     * Multi-type adapter: the row layout used in addData picks which binder below renders the
     * item.
     */
    private val orderAdapter: BaseAdapter by lazy {
        baseAdapter {
            addItemType(R.layout.item_order_status_title) { bean: OrderBean ->
                if (bean.merchant !=null){
                    // Merchant avatar goes through ImageUrl, with a default shop icon as the
                    // placeholder.
                    getView<ImageView>(R.id.ivFactory).load(ImageUrl(bean.merchant.avatar.toString())
                        .toString(),R.drawable.icon_shop_defalut, 0, false, getDp(6), 0, 0, 0, 0, true)
                    setText(R.id.tvTitle, bean.merchant.nickname)
                    setText(R.id.tvStatus, bean.status_text)
                    addOnClickListener(R.id.tvTitle)
                }
            }
            addItemType(R.layout.item_order_status) { goods: OrderGoods ->
                getView<ImageView>(R.id.ivGoods).load(goods.image.toString(), 0, 0, false, getDp(8), 0, 0, 0, 0)
                setText(R.id.textName,goods.title)
                setText(R.id.textPrice,goods.price)
                setText(R.id.textSpecification,goods.spec_name.toString())
                // A count above 1 gets a prefix word before the number; a count of 1 or less shows
                // only the number and unit.
                if (goods.buy_number>1){
                    setText(R.id.textBuyNumber,"共${goods.buy_number}件")
                }else{
                    setText(R.id.textBuyNumber,"${goods.buy_number}件")
                }
                getView<LabelsView>(R.id.labels).setLabels(goods.guarantee)
                // goods.id holds the parent order's id, copied in the orderMy observer, so the
                // detail screen opens the whole order.
                itemView.setOnClickListener {
                    val intent = Intent(getActivity(), OrderDetailActivity::class.java)
                    intent.putExtra("order_id",goods.id.toString())
                    startActivityForResult(intent,17)
                }
            }
            // Each action's visibility comes from its own server flag, compared with 1; the
            // evaluation flag is nested in show_publish_evaluation.status.
            addItemType(R.layout.item_order_status_bottom) { buttons: Buttons ->
                setGone(R.id.textLogistics,buttons.show_view_logistics==1)
                setGone(R.id.textDeleteOrder,buttons.show_delete_order==1)
                setGone(R.id.textEditAddres,buttons.show_modify_address==1)
                setGone(R.id.textBuyCancle,buttons.show_cancel_order==1)
                setGone(R.id.textBuyAgain,buttons.show_buy_again==1)
                setGone(R.id.tvSure,buttons.show_confirm_receipt==1)
                setGone(R.id.tvContinuePay,buttons.show_continue_pay==1)
                setGone(R.id.tvPublishEvaluation,buttons.show_publish_evaluation.status==1)
                addOnClickListener(
                    R.id.tvContinuePay,R.id.tvPublishEvaluation,R.id.textDeleteOrder
                    ,R.id.textBuyCancle,R.id.textBuyAgain,R.id.textLogistics,
                    R.id.tvSure,R.id.textEditAddres
                )
            }
        }
    }
    /**
     * Shared with the dialogs below: a click handler sets these before calling show, and the
     * dialog callback reads them when confirmed.
     */
    private var order_sn:String? = null
    private var order_id:String? = null
    /**
     * Built once and reused; the pay-type popup passes the picked type, and order_sn is read at
     * that moment, so it follows the last tapped order.
     */
    private  val popPayType by lazy {
        XPopup.Builder(getContext())
            .hasShadowBg(false)
            .moveUpToKeyboard(false)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .setPopupCallback(XPopupCallback(
                onDismiss = {
                }
            )).asCustom(activity?.let { hostActivity ->
                PopChoosePayType(hostActivity){
                    viewModel.pay(order_sn,it.toString())
                }
            })
    }
    /**
     * Confirm-receipt dialog; only the confirm listener acts, and the view model's orderComplete
     * result triggers the reload.
     */
    private  val popCompleOrder by lazy {
        XPopup.Builder(getContext())
            .dismissOnBackPressed(false)
            .asConfirm("确认已收到货", "确认收货后钱将打款给商家","取消", "确定",
                OnConfirmListener {
                    viewModel.orderComplete(order_id.toString())
                }, {
                }, false, R.layout.pop_tip_order)
    }
    private val popPayCancel by lazy {
        XPopup.Builder(getContext())
            .dismissOnBackPressed(false)
            .asConfirm("确认取消订单", "","取消", "确定",
                OnConfirmListener {
                    viewModel.orderCancel(order_id.toString())
                }, {
                }, false, R.layout.pop_tip_order)
    }
    /**
     * Unlike the other two dialogs, the delete action sits in the second listener, which XPopup's
     * asConfirm runs for its cancel button, and that button carries the first label passed.
     */
    private val popOrderDelet by lazy {
        XPopup.Builder(getContext())
            .dismissOnBackPressed(false)
            .asConfirm("删除订单？", "删除订单后不可恢复","删除", "取消",
                OnConfirmListener {
                }, {
                    viewModel.orderDelete(order_id.toString())
                }, false, R.layout.pop_tip_order)
    }
    /**
     * Scoped to this fragment's own viewModelStore, so each status tab gets its own view model and
     * paging state.
     */
    private val viewModel :GoodsOrderDetailViewModle by createViewModelLazy(GoodsOrderDetailViewModle::class,{
        viewModelStore
    },null,{
        requireActivity()
    })
    /**
     * Handler() with no looper binds to the thread that builds the fragment; it carries Alipay
     * results from the worker thread in onPayDataAnt.
     */
    @SuppressLint("HandlerLeak")
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 支付宝支付结果
                257 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                     val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mOrderStatusListeren.orderStatusChange()
                        onRefresh()

                    } else {
                        ToastUtils.show("支付失败，请重试")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so a recreated view registers fresh ones and the
     * old ones stop with the old view; the first page request is made last, after all observers
     * exist.
     */
    private fun loadData() {
        viewModel.orderDelete.observe(viewLifecycleOwner, Observer {
            mOrderStatusListeren.orderStatusChange()
            onRefresh()
        })
        viewModel.orderCancel.observe(viewLifecycleOwner, Observer {
            mOrderStatusListeren.orderStatusChange()
            onRefresh()
        })
        viewModel.orderComplete.observe(viewLifecycleOwner, Observer {
            mOrderStatusListeren.orderStatusChange()
            onRefresh()
        })
        viewModel.orderAddCart.observe(viewLifecycleOwner, Observer {
          val intent =Intent(requireActivity(),ShoppingCarAct::class.java)
            requireActivity().startActivity(intent)
        })
        // Handles both a refresh and a load-more answer; the spinner is always stopped, even when
        // the result is not a success.
        viewModel.orderMy.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (it is Result.Success) {
                if (it.data != null) {
                    val data = it.data
                    // Page 1 means a fresh load: old rows are cleared and load-more is turned back
                    // on, since onRefresh turns it off. Later pages just end the load-more
                    // spinner.
                    if (data.page.currentPage == 1) {
                        orderAdapter.data.clear()
                        orderAdapter.notifyDataSetChanged()
                        orderAdapter.setEnableLoadMore(true)
                    } else {
                        orderAdapter.loadMoreComplete()
                    }
                    // Stops paging at or past the last page; for example, lastPage 3 with
                    // currentPage 3 ends paging, and the rows of page 3 are still added below.
                    if (data.page.lastPage == data.page.currentPage ||
                        data.page.lastPage < data.page.currentPage
                    ) {
                        orderAdapter.loadMoreEnd()
                    }
                    // Every order becomes 2 + n rows; an order with 2 goods adds a header, two
                    // goods rows and a button row. The id and order_sn are copied onto the
                    // children so row clicks can find their order.
                    data.list.forEach {item->
                        orderAdapter.addData(R.layout.item_order_status_title,item)
                        item.order_goods_list.forEach { goods ->
                            goods.id = item.id
                            orderAdapter.addData(R.layout.item_order_status,goods)
                        }
                        item.buttons.id = item.id
                        item.buttons.order_sn = item.order_sn
                        orderAdapter.addData(R.layout.item_order_status_bottom,item.buttons)
                    }
                }
            }
        })
        viewModel.pay.observe(viewLifecycleOwner, Observer {
            if (it is Result.Success) {
                if (it.data != null) {
                    val data = it.data
                    val alipay = data.alipay
                    // A non-empty Alipay string picks Alipay; otherwise the WeChat payload is
                    // used, which data.wechat must then hold.
                    if (alipay!=null&&alipay.isNotEmpty()){
                        onPayDataAnt(alipay)
                    }else{
                        onPayDataWx(data.wechat)
                    }
                }
            }
        })
        status =arguments?.getString(EXTRA_TYPE)
        viewModel.orderMy(status.toString())
    }
    /**
     * Copies the server's signed WeChat fields into a PayReq one to one; an errCode of 0 in the
     * callback counts as success and reloads the list.
     */
    private fun onPayDataWx(data: WeChatPay) {
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.c_package
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        WXApi.getSharedWXApi(context!!).sendRequest<PayResp>(req) {
            val extDataParts = it.extData.split("#")
            if (it.errCode==0){
                mOrderStatusListeren.orderStatusChange()
                onRefresh()
            }
        }
    }
    /**
     * payV2 blocks, so it runs on a new thread, and its result map goes to mHandler to be read
     * back on the handler's thread.
     */
    fun onPayDataAnt(json: String) {
        try {
            val payRunnable = Runnable {
                val alipay = PayTask(activity)
                //构造PayTask 对象
                val result = alipay.payV2(json, true)
                //调用支付接口，获取支付结果
                val msg = Message()
                msg.what = 257
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * The order matters: the host must be set before any observer fires, and initInfo attaches the
     * adapter before loadData asks for data. The cast fails if the host is not a MineGoodsPageAct.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mOrderStatusListeren = getActivity() as MineGoodsPageAct
        initInfo()
        loadData()
    }
    private fun initInfo() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setColorSchemeResources(R.color.color_03)
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener {
            onRefresh()
        }
        view?.findViewById<RecyclerView>(R.id.recycler_view_order)
            ?.setLayoutManager(LinearLayoutManager(context))
        view?.findViewById<RecyclerView>(R.id.recycler_view_order)?.adapter = orderAdapter
        // Load-more asks orderMy again without resetting the page, unlike onRefresh.
        orderAdapter.setOnLoadMoreListener({
            viewModel.orderMy(status.toString())
        }, view?.findViewById(R.id.list))
        // Rows are found by adapter position. The header row holds an OrderBean, and every button
        // here belongs to the bottom row, which holds Buttons, so the casts match the row type.
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The merchant title opens that order's specialty page using specialty_id.
                R.id.tvTitle->{
                    activity?.let{
                        val multiItem = orderAdapter.getItem(position)
                        val data = multiItem!!.data as OrderBean
                        SpecialActivity.start(activity = it, specialtyId =data.specialty_id)

                    }
                }
                R.id.tvContinuePay->{
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    // Continue-pay needs the order serial number, not the id; the pay-type popup
                    // sends it to viewModel.pay.
                    order_sn=data.order_sn
                    popPayType.show()
                }
                R.id.textDeleteOrder->{
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    order_id=data.id.toString()
                    popOrderDelet.show()
                }
                R.id.textBuyCancle->{
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    order_id=data.id.toString()
                    popPayCancel.show()
                }
                R.id.textBuyAgain->{
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    // Buy-again sends the order id straight to the view model with no dialog;
                    // success opens the shopping cart through the orderAddCart observer.
                    viewModel.orderAddCart(data.id.toString())
                }
                R.id.textEditAddres->{
                    activity?.let {
                        val multiItem = orderAdapter.getItem(position)
                        val data = multiItem!!.data as Buttons
                        GoodsOrderAddressActivity.start(it,data.id.toString())
                    }
                }
                R.id.textLogistics->{
                    val intent = Intent(requireActivity(), LogisticAct::class.java)
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    intent.putExtra("order_id",data.id.toString())
                  requireActivity().startActivity(intent)
                }
                R.id.tvSure->{
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    order_id=data.id.toString()
                    popCompleOrder.show()
                }
                R.id.tvPublishEvaluation->{
                    val intent = Intent(requireActivity(), GoodsCommentEdit::class.java)
                    val multiItem = orderAdapter.getItem(position)
                    val data = multiItem!!.data as Buttons
                    intent.putExtra("order_id",data.id.toString())
                    requireActivity().startActivity(intent)
                }
            }
        }
    }
    /**
     * Turns off load-more while reloading so a scroll can't request a later page at the same time;
     * the page-1 result turns it back on. Page 0 is handed to the view model before the request.
     */
    override fun onRefresh() {
        orderAdapter.setEnableLoadMore(false)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        viewModel.setPage(0)
        viewModel.orderMy(status.toString())
    }

    /**
     * Same steps as onRefresh, for callers outside this fragment.
     */
    fun onAcRefresh() {
        orderAdapter.setEnableLoadMore(false)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
        viewModel.setPage(0)
        viewModel.orderMy(status.toString())
    }

    companion object {
        private const val EXTRA_TYPE = "extra#type"

        /**
         * The int status is stored as a string. If the argument were absent, status would be null,
         * and status.toString() would send the text "null".
         */
        fun create(memberType: Int) = OrderListFragment().apply {
            arguments = bundleOf(
                EXTRA_TYPE to memberType.toString()
            )
        }
    }
}
