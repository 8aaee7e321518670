/*
 * Shows a paged list of the current user's orders, either refund orders or regular ones, chosen by
 * a flag passed in the fragment arguments. initData reads the flag, sets up the RecyclerView and
 * adapter, and requests page 1. The load-more listener then raises mPage and requests again, and
 * the presenter answers through loadOrderSuccess or loadOrderFailed. The first page replaces the
 * list and later pages are appended. Tapping a row opens a refund or order detail screen depending
 * on its status, and the inner adapter formats each row.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.contract.OrderListContract
import com.renbeno.wireless.patient.mvp.model.entity.OrderEntity
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.presenter.OrderListPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.OrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RefundDetailActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.EmptyView

import kotlinx.android.synthetic.main.fragment_order_list.view.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class OrderListFragment : BaseMVPFragment<OrderListPresenter>(), OrderListContract.View {


    private lateinit var mOrderAdapter: OrderAdapter
    private var mRefund: Boolean = false
    /**
     * Page number sent to the presenter; it starts at 1 and only load-more changes it, so a value
     * of 1 means the response replaces the list rather than extending it.
     */
    private var mPage = 1


    companion object {

        private const val EXTRA_REFUND = "extra_refund"

        /**
         * The flag is stored under EXTRA_REFUND in the arguments Bundle so initData can read it
         * back when the view is set up.
         */
        fun getInstance(state: Boolean): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_REFUND, state)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * A non-empty page completes the current load so another can be requested; an empty or null
     * page calls loadMoreEnd(true), which stops further load-more requests.
     */
    override fun loadOrderSuccess(data: List<OrderEntity>) {
        if (!data.isNullOrEmpty()) {
            mOrderAdapter.loadMoreComplete()
        } else {
            mOrderAdapter.loadMoreEnd(true)
        }

        // The empty view is attached only once the first page has arrived, and it is set to null
        // when the fragment has no activity.
        if (mPage == 1) {
            mOrderAdapter.setNewData(data)

            mOrderAdapter.emptyView = activity?.let { EmptyView(it) }
        } else {
            mOrderAdapter.addData(data)
        }
    }

    override fun loadOrderFailed(message: String) {
        showMessage(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without arguments the fragment falls back to false and loads regular orders.
        mRefund = arguments?.getBoolean(EXTRA_REFUND) ?: false

        requireView().recycler_view_order.layoutManager = LinearLayoutManager(activity)
        requireView().recycler_view_order.setHasFixedSize(true)

        mOrderAdapter = OrderAdapter()
        requireView().recycler_view_order.adapter = mOrderAdapter

        // The first request goes out before the load-more listener is registered and uses the
        // initial page 1.
        loadData()

        mOrderAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // Incrementing first means the request asks for the next page, and
                // loadOrderSuccess appends its rows because mPage is now above 1.
                mPage ++

                loadData()
            }

        }, requireView().recycler_view_order)

        mOrderAdapter.setOnItemClickListener { _, _, position ->
            val model = mOrderAdapter.data[position] as OrderEntity

            when (model.status) {
                // refund statuses open the refund detail page
                800,
                810,
                820,
                830,
                840,
                850,
                860 -> {

                    activity?.let {
                        RefundDetailActivity.actionRefundDetail(it, model.orderNumber)
                    }
                }

                else -> {
                    activity?.let {
                        OrderDetailActivity.actionOrderDetail(it, model.orderNumber)
                    }
                }
            }

        }
    }

    /** A doctor sees the orders sold, a patient the orders bought. */
    private fun loadData() {
        // Both calls pass the same page and refund flag; if mPresenter is null, no request is
        // made.
        if (CurrentUser.userType.isPatient()) mPresenter?.loadPatientOrder(mPage, mRefund) else mPresenter?.loadDoctorOrder(mPage, mRefund)
    }

    override fun obtainPresenter(): OrderListPresenter {
        return OrderListPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    inner class OrderAdapter : BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order) {
        override fun convert(helper: BaseViewHolder, item: OrderEntity) {
            ImageLoaderUtil.loadCircleImg(mContext, helper.getView(R.id.iv_user_avatar), item.userAvatar)

            // Falls back to the nickname when userName is null or empty.
            helper.setText(R.id.tv_user_name, if (!item.userName.isNullOrEmpty()) item.userName else item.userNickName)

            // When both times are present, member orders show "yyyy-MM-dd~yyyy-MM-dd". The three
            // outpatient types show the start as "yyyy-MM-dd HH:mm" and only the end's "HH:mm".
            // Any other type, or a missing time, shows orderTime in the TimeUtils default format.
            helper.setText(R.id.tv_order_time, if (item.effectiveTime != null && item.expireTime != null){
                if (item.orderType == OrderType.Member.value || item.orderType == OrderType.SuperMember.value){
                    item.effectiveTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd") } +
                            "~" + item.expireTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd") }

                }else if (item.orderType == OrderType.OutPatient.value ||
                    item.orderType == OrderType.MemberOutPatient.value ||
                    item.orderType == OrderType.SuperMemberOutPatient.value){

                    item.effectiveTime?.let { TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm") } +
                            "~" + item.expireTime?.let { TimeUtils.millis2String(it, "HH:mm") }
                } else {
                    TimeUtils.millis2String(item.orderTime)
                }
            }else{
                TimeUtils.millis2String(item.orderTime)
            }
            )

            helper.setText(R.id.tv_order_type, item.orderTypeDesc)
            // The yen sign is prefixed to actualAmount's string form without further formatting.
            helper.setText(R.id.tv_order_amount, "¥${item.actualAmount}")
            // Maps the numeric status to its display label; 910 and 912 share one label, and any
            // unlisted code shows the txt_unknown string.
            val status: String = when (item.status) {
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
                910,
                912 -> "已关闭"
                911 -> "已取消"
                else -> getString(R.string.txt_unknown)
            }

            helper.setText(R.id.tv_order_status, status)

        }

    }
}
