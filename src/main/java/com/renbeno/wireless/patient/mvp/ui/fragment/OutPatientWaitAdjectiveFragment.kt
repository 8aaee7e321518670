/*
 * Shows one tab of outpatient orders, filtered by a status string passed in the fragment
 * arguments, as a paged, pull-to-refresh list. Refresh, resume, qualifying push events and
 * successful accept, reject or end actions all go through onRefresh, which restarts at page 1. The
 * presenter reports back through the load, chat, accept, reject and refund callbacks. mPageNum is
 * shared by the load-more listener and both load callbacks, so each result is applied as a
 * replacement or an append depending on the page that was last requested. mToUserName is set when
 * a row's child view is clicked and is read later when the chat is created.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.OutPatientWaitAdapter
import com.renbeno.wireless.patient.mvp.contract.OutPatientStatusContract
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.model.event.EventPushMessage
import com.renbeno.wireless.patient.mvp.presenter.OutPatientStatusPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientOrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OutPatientWaitAdjectiveFragment : BaseMVPFragment<OutPatientStatusPresenter>(), OutPatientStatusContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in initData, which the load callbacks depend on having run before any result
     * arrives.
     */
    private lateinit var mCompleteAdapter: OutPatientWaitAdapter
    /**
     * Page last requested, starting at 1: load-more raises it before the request, and a failed
     * later page lowers it again.
     */
    private var mPageNum = 1
    /**
     * Display name of the row whose child view was last clicked, used as the chat title in
     * createChatSuccess.
     */
    private var mToUserName = ""
    /**
     * Set from the arguments in initData, so onRefresh needs initData to have run first.
     */
    private lateinit var mStatus: String

    companion object {
        private const val KEY_STATUS = "key_outpatient_status"
        /**
         * Stores the status in the arguments so that initData reads it back, including when the
         * fragment is recreated.
         */
        fun getInstance(status: String): OutPatientWaitAdjectiveFragment {
            val bundle = Bundle()
            bundle.putString(KEY_STATUS, status)
            val fragment = OutPatientWaitAdjectiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 创建会话成功
     * @param data
     */
    override fun createChatSuccess(data: EMChatOneToOneEntity, targetUserId: Int) {
        super.createChatSuccess(data, targetUserId)
        activity?.let {
            // The target id comes from the presenter; the name is whichever row was last clicked,
            // so a later click before the reply would change it.
            ChatActivity.actionChat(
                it,
                data.imGroupId,
                targetUserId,
                0,
                mToUserName,
                "您好,请问有什么需要咨询的~"
            )
        }
    }

    /**
     * 创建会话失败
     * @param message
     */
    override fun createChatFailed(message: String) {
        super.createChatFailed(message)
        showMessage(message)
    }


    /**
     * Reloads from page 1 so the accepted order's new state appears.
     */
    override fun acceptSuccess() {
        onRefresh()
    }

    /**
     * 接受失败
     * @param message
     */
    override fun acceptFailed(message: String) {
        showMessage(message)
    }


    override fun rejectSuccess() {
        onRefresh()
    }

    /**
     *  拒绝失败
     */
    override fun rejectFailed(message: String) {
        showMessage(message)
    }

    /**
     * Resetting the page first makes the next success replace the list instead of appending to it.
     */
    override fun onRefresh() {
        mPageNum = 1
        mPresenter?.loadOutPatientData(mStatus, mPageNum)
    }

    override fun loadOutPatientSuccess(data: OutPatientDataEntity) {
        // Stops the refresh spinner after both successful and failed loads.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        if (data.list.isNotEmpty()) {
            // Page 1 replaces the rows and any later page appends, so three pages of 10 leave 30
            // rows.
            if (mPageNum == 1) mCompleteAdapter.setNewData(data.list) else mCompleteAdapter.addData(
                data.list
            )
            mCompleteAdapter.loadMoreComplete()
        } else {
            // An empty first page clears stale rows and shows the empty view; an empty later page
            // keeps the rows already shown.
            if (mPageNum == 1) {
                mCompleteAdapter.setNewData(data.list)
                mCompleteAdapter.emptyView = activity?.let {
                    EmptyView(it).apply {
                        setEmptyIcon(R.drawable.icon_empty_pig_outpatient)
                    }
                }
            }
            // An empty page of any number ends load-more for this list.
            mCompleteAdapter.loadMoreEnd(true)
        }
    }

    override fun loadOutPatientFailed(message: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        // For example, a failed request for page 3 sets the counter back to 2, so the next
        // load-more asks for page 3 again; a failed page 1 only shows the message.
        if (mPageNum > 1) {
            mPageNum--
            mCompleteAdapter.loadMoreFail()
        }
        showMessage(message)
    }
    //显示控件的布局
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_outpatient_status, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setColorSchemeColors(
            ContextCompat.getColor(mContext, R.color.colorAccent),
            ContextCompat.getColor(mContext, R.color.holo_red_light)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_status).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_status).addItemDecoration(CommonItemDecoration(20))
        // Falls back to "effective" when no status was passed.
        mStatus = arguments?.getString(KEY_STATUS) ?: "effective"
        mCompleteAdapter = OutPatientWaitAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_view_status).adapter = mCompleteAdapter
        // The pre-increment sends the new page number, so page 2 follows a first load of page 1.
        mCompleteAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter?.loadOutPatientData(
                mStatus,
                ++mPageNum
            )
        }, requireView().findViewById<RecyclerView>(R.id.recycler_view_status))
        // Opens the order detail for the row's order.
        mCompleteAdapter.setOnItemClickListener { adapter, view, position ->
            val data: OutPatientDataEntity.OutPatientListEntity =
                adapter.data[position] as OutPatientDataEntity.OutPatientListEntity
            activity?.let { hostActivity -> OutPatientOrderDetailActivity.actionOrderDetail(hostActivity, 0, data) }
        }
        mCompleteAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data: OutPatientDataEntity.OutPatientListEntity =
                adapter.data[position] as OutPatientDataEntity.OutPatientListEntity
            // Uses the real name when present, otherwise the nickname.
            mToUserName = if (!TextUtils.isEmpty(data.name)) data.name else data.nickname
            when (view.id) {
                // The popup's item indexes 0 and 1 go to handleDoctorItemMore, which starts a chat
                // or ends the consultation.
                R.id.fl_doctor_more -> {
                    val dataList = arrayListOf<ItemDataEntity>()
                    dataList.add(ItemDataEntity(R.drawable.icon_reservation_outpatient, "提前联系他"))
                    dataList.add(ItemDataEntity(R.drawable.icon_purchase_member, "结束本次咨询"))
                    XPopup.Builder(activity)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(activity?.let {
                            CommonPopup(it, dataList) { index ->
                                handleDoctorItemMore(
                                    index, data
                                )
                            }
                        }).show()
                }
                // Opens the buyer's profile.
                com.renbeno.wireless.doctor.R.id.iv_doctor_avatar -> {
                    activity?.let { hostActivity -> PatientCenterActivity.actionPatientCenter(hostActivity, data.buyerUid) }
                }
                // Asks the presenter for a chat with the buyer; the result arrives in
                // createChatSuccess or createChatFailed.
                com.renbeno.wireless.doctor.R.id.tv_consult_now -> {
                    mPresenter?.createOneChat(data.buyerUid, data.orderNumber)
                }
            }
        }
    }

    private fun handlePatientItemMore(index: Int, data: OutPatientDataEntity.OutPatientListEntity) {
        when (index) {
            0 -> {
                activity?.let {
                    OutpatientReservationActivity.actionOutPatientReservation(it, data.sellerUid, data.avatar)
                }
            }
            1 -> {
                activity?.let { buyDoctorMembers(it, data.sellerUid) }
            }
        }
    }

    /**
     * Index 0 starts a chat with the buyer and index 1 ends the order's consultation; any other
     * index does nothing.
     */
    internal fun handleDoctorItemMore(index: Int, data: OutPatientDataEntity.OutPatientListEntity) {
        when (index) {
            0 -> {
                mPresenter?.createOneChat(data.buyerUid, data.orderNumber)
            }
            1 -> mPresenter?.endOutPatientUsed(data.orderNumber)
        }
    }

    /** The consultation was ended (endOutPatientUsed reports here): it leaves this tab. */
    override fun refundSuccess(data: String) {
        showMessage(data)
        onRefresh()
    }

    override fun refundFailed(message: String) {
        showMessage(message)
    }

    /**
     * Presenter built from the app component of the host activity, with this fragment as its view.
     */
    override fun obtainPresenter(): OutPatientStatusPresenter? {
        return OutPatientStatusPresenter(
            ArtUtils.obtainAppComponentFromContext(activity),
            this
        )
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushMessageEvent(event: EventPushMessage) {
        // Only these two push modules trigger a reload.
        if (event.data?.module == "orderAccept"
            || event.data?.module == "outpatientNotification"
        ) {
            // The reload happens only when the pushed orderType is below 20.
            if (event.data!!.orderType < 20) {
                onRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 as onRefresh does.
        onRefresh()
    }
}
