/*
 * Shows a paged list of outpatient orders for one status string and lets the user accept, reject,
 * refund or follow up on each entry. Loads go through the presenter's loadOutPatientData, and
 * results come back to loadOutPatientSuccess or loadOutPatientFailed. mPageNum is shared by the
 * load-more listener, onRefresh and those callbacks, and its value decides whether a response
 * replaces the list or is appended to it. Accept, reject and refund successes, onResume and two
 * EventBus events all go through onRefresh, so each one reloads from page 1. After every
 * successful load the parent MemberOutpatientFragment's tab title is updated with the total.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.OutPatientConfirmAdapter
import com.renbeno.wireless.patient.mvp.contract.OutPatientStatusContract
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity.OutPatientListEntity
import com.renbeno.wireless.patient.mvp.model.event.EventPushMessage
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshOutpatient
import com.renbeno.wireless.patient.mvp.presenter.OutPatientStatusPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientOrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.mvp.ui.outpatient.MemberOutpatientFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CancelConsultPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.fragment_outpatient_status.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OutPatientConfirmFragment : BaseMVPFragment<OutPatientStatusPresenter>(), OutPatientStatusContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned only in initData, so a presenter callback arriving before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCompleteAdapter: OutPatientConfirmAdapter
    private lateinit var mStatus: String
    /**
     * Page most recently requested; while it is 1, the next successful response replaces the
     * adapter data instead of appending to it.
     */
    private var mPageNum: Int = 1

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_outpatient_status, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent))
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view_status.layoutManager = LinearLayoutManager(activity)
        recycler_view_status.addItemDecoration(CommonItemDecoration(20))

        // getInstance always stores the status, so "effective" is used only when the fragment is
        // created without arguments or without that key.
        mStatus = arguments?.getString(KEY_STATUS) ?: "effective"

        mCompleteAdapter = OutPatientConfirmAdapter()
        recycler_view_status.adapter = mCompleteAdapter
        mCompleteAdapter.setOnLoadMoreListener({
            // The page number is pre-incremented, so it already names the page in flight; if that
            // load fails, loadOutPatientFailed steps it back, for example from 3 to 2.
            mPresenter?.loadOutPatientData(mStatus, ++mPageNum)
        }, recycler_view_status)
        mCompleteAdapter.setOnItemClickListener { adapter, view, position ->
            val dataEntity = mCompleteAdapter.data[position] as OutPatientListEntity
            // The detail screen opens only while the fragment is attached; otherwise the tap is
            // dropped.
            activity?.let {
                OutPatientOrderDetailActivity.actionOrderDetail(it, 1, dataEntity)
            }
        }

        mCompleteAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dataEntity = mCompleteAdapter.data[position] as OutPatientListEntity
            when (view.id) {
                // The avatar and consult-now ids come from the doctor module's R class, while
                // iv_reject and fl_doctor_more come from this module's R.
                com.renbeno.wireless.doctor.R.id.iv_doctor_avatar -> {
                    activity?.let {
                        PatientCenterActivity.actionPatientCenter(it, dataEntity.buyerUid)
                    }
                }
                com.renbeno.wireless.doctor.R.id.tv_consult_now -> {
                    // The order number is converted to a String here, while refundOrder in
                    // handleItemMore receives it unconverted.
                    mPresenter?.acceptOrder(dataEntity.orderNumber.toString())
                }
                R.id.iv_reject -> {
                    activity?.let {
                        // The reject request is sent only from the confirm popup's callback, so
                        // dismissing the popup leaves the order untouched.
                        XPopup.Builder(it).asCustom(ConfirmPopup(it, "您确定拒绝该门诊申请吗?") {
                            mPresenter?.rejectOrder(dataEntity.orderNumber.toString())
                        }).show()
                    }
                }
                R.id.fl_doctor_more -> {
                    // The order of these three entries must match the indices that handleItemMore
                    // switches on.
                    var items = mutableListOf<ItemDataEntity>()
                    items.add(ItemDataEntity(R.drawable.icon_contact_him, "取消咨询"))
                    items.add(ItemDataEntity(R.drawable.icon_end_consultation, "预约门诊"))
                    items.add(ItemDataEntity(R.drawable.icon_end_consultation, "购买会员"))
                    XPopup.Builder(activity).popupPosition(PopupPosition.Bottom)
                        .asCustom(activity?.let {
                            // This position is the index picked in the popup and shadows the
                            // adapter position of the clicked row.
                            CommonPopup(it, items) { position ->
                                handleItemMore(position, dataEntity)
                            }
                        }).show()
                }
            }
        }
    }

    // Position in the "more" popup: 0 cancel consultation, 1 book outpatient, 2 buy membership
    internal fun handleItemMore(position: Int, dataEntity: OutPatientListEntity) {
        when (position) {
            0 -> {
                activity?.let {
                    XPopup.Builder(it).asCustom(CancelConsultPopup(it, {
                        // The refund request is sent only after the cancel popup's callback fires;
                        // its result comes back through refundSuccess or refundFailed.
                        mPresenter?.refundOrder(dataEntity.orderNumber)
                    })).show()
                }
            }
            1 -> {
                activity?.let {
                    OutpatientReservationActivity.actionOutPatientReservation(
                        it,
                        dataEntity.sellerUid,
                        dataEntity.avatar
                    )
                }
            }
            2 -> {
                activity?.let { it.buyDoctorMembers(dataEntity.sellerUid) }
            }
        }
    }

    override fun obtainPresenter(): OutPatientStatusPresenter {
        return OutPatientStatusPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    override fun onRefresh() {
        // Resetting before the request makes loadOutPatientSuccess treat the response as page 1
        // and replace the current rows.
        mPageNum = 1
        mPresenter?.loadOutPatientData(mStatus, mPageNum)
    }

    override fun acceptSuccess() {
        onRefresh()
    }

    override fun acceptFailed(message: String) {
        showMessage(message)
    }

    override fun refundSuccess(data: String) {
        super.refundSuccess(data)
        // The text shown is the string the presenter passes in on success, followed by a full
        // reload.
        showMessage(data)
        onRefresh()
    }

    override fun refundFailed(message: String) {
        super.refundFailed(message)
        showMessage(message)
    }

    override fun rejectSuccess() {
        onRefresh()
    }

    override fun rejectFailed(message: String) {
        showMessage(message)
    }

    override fun loadOutPatientSuccess(data: OutPatientDataEntity) {
        // Cleared for both pull-to-refresh and load-more responses, because either can be in
        // progress.
        swipe_refresh_layout.isRefreshing = false
        if (data.list.isNotEmpty()) {
            if (mPageNum == 1) {
                mCompleteAdapter.setNewData(data.list)
            } else {
                mCompleteAdapter.addData(data.list)
            }
            // Re-arms the adapter so that scrolling to the end can request the next page.
            mCompleteAdapter.loadMoreComplete()
        } else {
            // A first page with no rows clears the list and shows the empty view; an empty later
            // page, say page 3, keeps the existing rows and mPageNum stays 3.
            if (mPageNum == 1) {
                mCompleteAdapter.setNewData(data.list)
                mCompleteAdapter.emptyView = activity?.let { EmptyView(it) }?.apply {
                    setEmptyIcon(R.drawable.icon_empty_pig_outpatient)
                }
            }
            // Runs for every empty response and stops further load-more requests until a refresh
            // re-enables them.
            mCompleteAdapter.loadMoreEnd(true)
        }
        // requireParentFragment throws IllegalStateException when the fragment is not hosted
        // inside another fragment.
        if (requireParentFragment() is MemberOutpatientFragment) {
            var memberNum = requireParentFragment() as MemberOutpatientFragment
            // With a total of 5 the title reads "待确认 5"; with 0 the number is left out, giving
            // "待确认 " with a trailing space.
            memberNum.updateTitle("paid", "待确认 ${if (data.total > 0) data.total else ""}")
        }
    }

    override fun loadOutPatientFailed(message: String) {
        swipe_refresh_layout.isRefreshing = false
        // Only failed load-more pages are rolled back; a failed first page just stops the spinner
        // and shows the message.
        if (mPageNum > 1) {
            mPageNum--
            mCompleteAdapter.loadMoreFail()
        }
        showMessage(message)
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1, so the response replaces the list.
        onRefresh()
    }

    /**
     * Delivered on the main thread because onRefresh ends up updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOutpatient(event: EventRefreshOutpatient) {
        if (event.refresh) {
            onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessageEvent(event: EventPushMessage) {
        // When event.data is null both comparisons are false, so the !! below is reached only with
        // non-null data.
        if (event.data?.module == "applyForOrder" || event.data?.module == "orderAccept") {
            // Only push messages of the two listed modules with an orderType below 20 cause a
            // reload.
            if (event.data!!.orderType < 20) {
                onRefresh()
            }
        }
    }

    companion object {
        private const val KEY_STATUS = "key_outpatient_status"

        /**
         * Stores the status in the arguments Bundle so that initData can read it under KEY_STATUS.
         */
        fun getInstance(status: String): OutPatientConfirmFragment {
            val args = Bundle()
            args.putString(KEY_STATUS, status)
            val fragment = OutPatientConfirmFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
