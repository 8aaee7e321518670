/*
 * Shows one status of outpatient orders as a paged list that can be pulled to refresh, and gives
 * each row a menu of order actions. onRefresh and the load-more listener ask the presenter for
 * page mPageNum. The presenter answers through loadOutPatientSuccess or loadOutPatientFailed,
 * which replace or append rows and settle the load-more footer. A row's menu picks its labels from
 * the user type, the comment flags, the status and a 24-hour window. The chosen label goes to
 * handlePatientItemMore or handleDoctorItemMore, whose presenter results come back through the
 * delete, refund, accept and reject callbacks. initData must run before any load, because it sets
 * mStatus and mCompleteAdapter.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tendcloud.tenddata.TCAgent
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.adapter.OutPatientCompleteAdapter
import com.renbeno.wireless.patient.mvp.contract.OutPatientStatusContract
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import com.renbeno.wireless.patient.mvp.presenter.OutPatientStatusPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.ComplaintActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EvaluationActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberVoteActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientOrderDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.android.synthetic.main.fragment_outpatient_status.*
import me.jessyan.art.utils.ArtUtils

class OutPatientCompleteFragment : BaseMVPFragment<OutPatientStatusPresenter>(),OutPatientStatusContract.View, SwipeRefreshLayout.OnRefreshListener  {

    lateinit var mCompleteAdapter: OutPatientCompleteAdapter
    private lateinit var mStatus: String
    private val KEY_STATUS:String="key_outpatient_status"
    /**
     * Page numbers start at 1. Load-more raises this value before its request, a failed load-more
     * lowers it again, and onRefresh sets it back to 1.
     */
    private var mPageNum: Int = 1


    companion object{
        /**
         * The bundle key written here is the same literal as KEY_STATUS, which initData reads. If
         * either one changes alone, every fragment falls back to the "effective" status.
         */
        fun getInstance(status:String):OutPatientCompleteFragment{
            val bundle= Bundle().apply {
                putString("key_outpatient_status", status)
            }
            val completeFragment= OutPatientCompleteFragment()
            completeFragment.arguments=bundle
            return completeFragment
        }
    }


    override fun onRefresh() {
        mPageNum = 1
        mPresenter?.loadOutPatientData(mStatus, mPageNum)
    }

    /**
     * position is the row index captured when the menu was opened and passed through deleteOrder,
     * so the same row is removed locally without a reload.
     */
    override fun deleteSuccess(position: Int) {
        super.deleteSuccess(position)
        mCompleteAdapter.remove(position)
    }

    override fun deleteFailed(message: String) {
        super.deleteFailed(message)
        showMessage(message)
    }

    override fun refundSuccess(data: String) {
        super.refundSuccess(data)
        showCenterToast(data)
    }

    override fun refundFailed(message: String) {
        super.refundFailed(message)
        showCenterToast(message)
    }

    /**
     * An accepted or rejected order changes state, so the list is reloaded from page 1 rather than
     * patched in place.
     */
    override fun acceptSuccess() {
        onRefresh()
    }

    override fun acceptFailed(message: String) {
        showMessage(message)
    }

    override fun rejectSuccess() {
        onRefresh()
    }

    override fun rejectFailed(message: String) {
        showMessage(message)
    }

    /**
     * mPageNum still holds the page that was requested, so page 1 replaces the rows and a later
     * page appends to them. An empty later page only ends load-more and keeps the rows already
     * shown.
     */
    override fun loadOutPatientSuccess(data: OutPatientDataEntity) {
        swipe_refresh_layout.isRefreshing = false
        if (data.list.isNotEmpty()) {
            if (mPageNum == 1) {//第一次加载或刷新
                mCompleteAdapter.setNewData(data.list) //第一次加载赋值
            } else {
                mCompleteAdapter.addData(data.list)
            }
            mCompleteAdapter.loadMoreComplete()
        } else {
            if (mPageNum == 1) {//没有数据
                mCompleteAdapter.setNewData(data.list) //第一次加载赋值,防止显示上一个状态数据
                mCompleteAdapter.emptyView = activity?.let { EmptyView(it).apply { setEmptyIcon(R.drawable.icon_empty_pig_outpatient) } }
            }
            // This runs for any empty page, so an empty first page also shows no load-more footer.
            mCompleteAdapter.loadMoreEnd(true)
        }

    }

    /**
     * Example: load-more asks for page 3 and fails, so mPageNum drops back to 2 and the next
     * scroll asks for page 3 again. A failed page 1 keeps the current rows and only shows the
     * message.
     */
    override fun loadOutPatientFailed(message: String) {
        swipe_refresh_layout.isRefreshing = false
        if (mPageNum > 1) {
            mPageNum--
            mCompleteAdapter.loadMoreFail()
        }
        showMessage(message)
    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_outpatient_status,container,false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        with(swipe_refresh_layout){
            setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent))
            setOnRefreshListener(this@OutPatientCompleteFragment)
        }

        with(recycler_view_status){
            this.layoutManager=LinearLayoutManager(activity)
            addItemDecoration(CommonItemDecoration(20))
            // A missing argument falls back to the "effective" status. This must be set before
            // onRefresh runs, because both loads pass mStatus.
            mStatus= arguments?.getString(KEY_STATUS)?:"effective"
            mCompleteAdapter= OutPatientCompleteAdapter()
            this.adapter=mCompleteAdapter

            mCompleteAdapter.setOnLoadMoreListener({
                // The prefix increment sends the next page number and leaves mPageNum pointing at
                // it when the callback arrives.
                mPresenter?.loadOutPatientData(mStatus, ++mPageNum)
            }, recycler_view_status)

            mCompleteAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val data = mCompleteAdapter.data[position] as OutPatientDataEntity.OutPatientListEntity
                activity?.let { OutPatientOrderDetailActivity.actionOrderDetail(it, 2, data) }
            }
            mCompleteAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                val data = mCompleteAdapter.data[position] as OutPatientDataEntity.OutPatientListEntity
                when (view.id) {
                    com.renbeno.wireless.doctor.R.id.iv_doctor_avatar -> activity?.let { PatientCenterActivity.actionPatientCenter(it, data.buyerUid) }
                    R.id.fl_doctor_more -> {
                        val entities = arrayListOf<ItemDataEntity>()
                        // The user type is read once per menu. It decides both which labels are
                        // built and which handler receives the tap.
                        val patient = CurrentUser.userType.isPatient()
                        entities.add(ItemDataEntity(R.drawable.icon_complaint, "投诉"))
                        // Rating (patient) or vote (doctor) is offered only for status 400 when that
                        // side has not commented yet.
                        if (patient && !data.buyerCommented && data.status == 400) {
                            entities.add(ItemDataEntity(R.drawable.icon_detail_comment, "评价"))
                        } else if (!patient && !data.sellerCommented && data.status == 400) {
                            entities.add(ItemDataEntity(R.drawable.icon_vote, "投票"))
                        }
                        entities.add(ItemDataEntity(R.drawable.icon_delete, "删除"))
                        // Refund is offered only for status codes 300, 400 and 900, and only
                        // within the window checked below.
                        val completeStatus = arrayOf(300, 400, 900)
                        if (completeStatus.contains(data.status)) {
                            val beginTime = data.toDateTime
                            // The window is 60*60*24*1000 = 86,400,000 ms, one day after
                            // toDateTime. Example: with toDateTime = T, refund shows when T <= now
                            // < T + 86,400,000.
                            val endTime = data.toDateTime + 60 * 60 * 24 * 1000
                            val currentTime = System.currentTimeMillis()
                            if (beginTime <= currentTime && endTime > currentTime)
                                entities.add(ItemDataEntity(R.drawable.icon_refund, "退款"))
                        }

                        // The popup reports the tapped index, which is mapped back to its label.
                        // handlePatientItemMore and handleDoctorItemMore dispatch on that label
                        // text, so the labels here must match their branches exactly.
                        XPopup.Builder(activity).popupPosition(PopupPosition.Bottom)
                            .asCustom(activity?.let { CommonPopup(it, entities, callBack = { i: Int ->
                                if (patient) handlePatientItemMore(entities[i].content, position) else handleDoctorItemMore(entities[i].content, position)
                            }) }).show()
                    }
                }
            }
        }

    }

    /**
     * This handles the labels built for a patient: delete, rate, complain about the seller, and
     * refund through refundOrder. An unknown label does nothing.
     */
    private fun handlePatientItemMore(content: String, position: Int) {
        val data = mCompleteAdapter.data[position] as OutPatientDataEntity.OutPatientListEntity
        when(content) {
            "删除" -> mPresenter?.deleteOrder(data.orderNumber, position)
            "评价" -> activity?.let { EvaluationActivity.actionEvaluation(it, data.orderNumber) }
            "投诉" -> activity?.let { ComplaintActivity.actionComplaint(it, data.sellerUid) }
            "退款" -> mPresenter?.refundOrder(data.orderNumber)
        }
    }

    /**
     * This handles the doctor's labels. The complaint targets buyerUid instead of sellerUid,
     * refund goes through refundOrderByDoctor, and vote and complaint also send a TCAgent event.
     */
    fun handleDoctorItemMore(content: String, position: Int){
        val data = mCompleteAdapter.data[position] as OutPatientDataEntity.OutPatientListEntity
        when(content) {
            "删除" -> mPresenter?.deleteOrder(data.orderNumber, position)
            "投票"->{
                TCAgent.onEvent(requireContext(), "投票")
                activity?.let { MemberVoteActivity.actionVote(it, data.orderNumber) }
            }
            "投诉" ->{
                activity?.let {
                    // Unlike the vote branch, this event is sent only when the activity is
                    // present.
                    TCAgent.onEvent(requireContext(), "投诉")
                    ComplaintActivity.actionComplaint(it, data.buyerUid)
                }
            }
            "退款" -> mPresenter?.refundOrderByDoctor(data.orderNumber)
        }
    }

    override fun obtainPresenter(): OutPatientStatusPresenter {
        // The presenter gets the app component from the hosting activity, so it must be created
        // while the fragment is attached.
        return OutPatientStatusPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1 every time the fragment resumes (a rated order shows its new
        // status), so it depends on initData having set mStatus.
        onRefresh()
    }


}
