/*
 * Picks one of two modes once, from the current user type. A patient sees doctors, loaded through
 * a MineDoctorPresenter the fragment builds itself; a doctor sees members, loaded through the base
 * class's MineMemberPresenter. The presenters report back through the View callbacks below, which
 * fill or extend the matching adapter. One page counter serves whichever mode is active: refresh
 * resets it to 1, load-more advances it, and a failed load steps it back. In doctor mode, the
 * filter and sort popups write into a shared query map, and each change refetches from page 1 with
 * that map.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MineDoctorAdapter
import com.renbeno.wireless.patient.adapter.MineMemberAdapter
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.contract.MineDoctorContract
import com.renbeno.wireless.patient.mvp.contract.MineMemberContract
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import com.renbeno.wireless.patient.mvp.presenter.MineDoctorPresenter
import com.renbeno.wireless.patient.mvp.presenter.MineMemberPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberDetailsActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MemberSearchActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RecentReplyActivity
import com.renbeno.wireless.patient.mvp.ui.activity.SpecialDiseaseActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.mvp.ui.messages.EventRemindActivity
import com.renbeno.wireless.patient.mvp.ui.messages.NewMemberActivity
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.FilterPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.MarkPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.MemberTimePop
import com.renbeno.wireless.patient.utils.shareUserCard
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import me.jessyan.art.utils.ArtUtils

/**
 * Members tab, page 0. Doctor side: the patients holding my memberships, paged, with a header of unread
 * counts (new members, events, doctor replies), a filter (member type, mark, disease) and a sort (newest
 * or expiry). Each row opens a menu: chat, medical history, labels and notes, share card.
 * Patient side: the doctors whose membership I hold (MineDoctorPresenter); a row opens the membership's
 * detail, its "more" the membership's assistant chat, an expired one's renew button the doctor's packages.
 */
class MineMemberFragment : BaseMVPFragment<MineMemberPresenter>(), MineMemberContract.View, MineDoctorContract.View {

    /**
     * 1-based page of the list in use. Refresh sets it to 1, each load-more adds one before
     * requesting, and loadMembersFailed takes one back.
     */
    private var mPage = 1
    /** Filter and sort values sent with every page request. */
    private val mQuery = HashMap<String, Any>()
    /**
     * Set only in the doctor branch of initData, like mHeader; mDoctorAdapter is set only in
     * initDoctors. Touching the other mode's adapter throws UninitializedPropertyAccessException,
     * which is why shared callbacks choose the adapter by mPatient.
     */
    private lateinit var mAdapter: MineMemberAdapter
    private lateinit var mHeader: View
    /**
     * The member whose menu was last opened; handleLabelEdit reads the patient id from it when
     * saving a mark.
     */
    private var mMember: MineMemberDataEntity.MemberListEntity? = null
    /**
     * Read once when the fragment is created, so the mode cannot change while it lives; every mode
     * branch below tests it.
     */
    private val mPatient = CurrentUser.userType.isPatient()
    /**
     * Stays null in doctor mode, so its safe calls do nothing there.
     */
    private var mDoctorPresenter: MineDoctorPresenter? = null
    private lateinit var mDoctorAdapter: MineDoctorAdapter

    override fun initView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The two layouts use different view ids for the list and the swipe layout, which is why
        // initDoctors and stopRefreshing look up their own ids.
        return inflater.inflate(if (mPatient) R.layout.frgament_mine_doctor else R.layout.fragment_mine_member, parent, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Patient mode stops here: no header, statistics, filter or sort is set up.
        if (mPatient) return initDoctors()
        val root = requireView()
        val recycler = root.findViewById<RecyclerView>(R.id.recycler_view_member)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.addItemDecoration(CommonItemDecoration(20))
        mAdapter = MineMemberAdapter()
        recycler.adapter = mAdapter
        mHeader = LayoutInflater.from(activity).inflate(R.layout.layout_mine_member_header, recycler, false)
        mAdapter.addHeaderView(mHeader)
        // Keeps the header visible while the empty view is shown, so the filter stays reachable
        // when a filter matches no one.
        mAdapter.setHeaderAndEmpty(true)
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Advances the page before loading; the request reuses the current filter and sort.
        mAdapter.setOnLoadMoreListener({
            mPage++
            loadMembers()
        }, recycler)
        // getOrNull drops a click whose position no longer indexes the data.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val member = mAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.fl_member_more -> showMemberMenu(member)
                R.id.iv_member_avatar -> activity?.let {
                    MemberDetailsActivity.actionMemberDetail(it, member.orderNumber, member.patientId, member.buyerUid)
                }
            }
        }

        mHeader.findViewById<View>(R.id.cl_new_member).setOnClickListener { activity?.let { NewMemberActivity.actionNewMember(it) } }
        mHeader.findViewById<View>(R.id.cl_event_handle).setOnClickListener { EventRemindActivity.actionEventRemind(requireContext()) }
        mHeader.findViewById<View>(R.id.cl_doctor_replay).setOnClickListener { activity?.let { RecentReplyActivity.actionDoctorReplay(it) } }
        mHeader.findViewById<View>(R.id.fl_member_filter).setOnClickListener { showFilter() }
        mHeader.findViewById<View>(R.id.fl_member_time).setOnClickListener { showSort() }
        mHeader.findViewById<View>(R.id.tv_member_search).setOnClickListener { activity?.let { MemberSearchActivity.actionMemberSearch(it) } }

        root.findViewById<SwipeRefreshLayout>(R.id.member_swipe_refresh).setOnRefreshListener { refresh() }
        root.findViewById<View>(R.id.buttonAssistantChat).setOnClickListener { mPresenter?.assistantChatGroup(0L) }
        // Loads page 1 and the header counts as soon as the view is wired.
        refresh()
    }

    private fun initDoctors() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_view_doctor)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.addItemDecoration(CommonItemDecoration(20))
        mDoctorAdapter = MineDoctorAdapter()
        recycler.adapter = mDoctorAdapter
        mDoctorAdapter.setEmptyView(EmptyView(requireContext()))
        // Created here rather than through obtainPresenter, which always builds the member
        // presenter.
        mDoctorPresenter = MineDoctorPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
        // Patient paging sends only the page number; there is no query map in this mode.
        mDoctorAdapter.setOnLoadMoreListener({ mDoctorPresenter?.loadDoctors(++mPage) }, recycler)
        mDoctorAdapter.setOnItemClickListener { _, _, position ->
            mDoctorAdapter.data.getOrNull(position)?.let { DoctorDetailActivity.start(requireContext(), it.orderNumber) }
        }
        mDoctorAdapter.setOnItemChildClickListener { _, view, position ->
            val doctor = mDoctorAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                com.renbeno.wireless.doctor.R.id.iv_doctor_avatar -> DoctorDetailActivity.start(requireContext(), doctor.orderNumber)
                R.id.fl_doctor_more -> mDoctorPresenter?.assistantChatGroup(doctor.orderNumber)
                // Keyed by the doctor's sellerUid, not the orderNumber used by the other row
                // actions.
                R.id.tv_renew -> activity?.let { buyDoctorMembers(it, doctor.sellerUid) }
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { refresh() }
        refresh()
    }

    private fun refresh() {
        // Every refresh restarts at page 1, so the success callbacks replace the list instead of
        // appending.
        mPage = 1
        if (mPatient) {
            mDoctorPresenter?.loadDoctors(mPage)
            return
        }
        loadMembers()
        // Header counts reload with each doctor-side refresh, including after a filter, sort or
        // mark change.
        mPresenter?.loadStatistic()
    }

    private fun loadMembers() {
        // Copies the query so the page key lands only in this request; mQuery keeps just filter
        // and sort keys.
        val params = HashMap<String, Any>(mQuery)
        params["page"] = mPage
        mPresenter?.loadMineMembers(params)
    }

    private fun showFilter() {
        XPopup.Builder(activity)
            .atView(mHeader.findViewById(R.id.fl_member_filter))
            .asCustom(FilterPopup(requireContext()) { _, params ->
                // Cancel sends every key empty: those keys are dropped from the query.
                for ((key, value) in params) {
                    // A key missing from params keeps its earlier value, and an empty value clears
                    // it. Example: {a: 2, b: ""} sets a and drops b.
                    if (value == "") mQuery.remove(key) else mQuery[key] = value
                }
                // The filter label stays highlighted while at least one returned value is
                // non-empty.
                mHeader.findViewById<TextView>(R.id.tv_member_filter).isSelected = params.values.any { it != "" }
                refresh()
            })
            .show()
    }

    private fun showSort() {
        XPopup.Builder(activity)
            .atView(mHeader.findViewById(R.id.fl_member_time))
            .asCustom(MemberTimePop(requireContext()) { sort ->
                // 0: newest members first, 1: by membership expiry.
                mQuery["sort"] = sort
                // Any value other than 1 shows the newest-members label.
                mHeader.findViewById<TextView>(R.id.tv_member_time).text = if (sort == 1) "到期时间" else "最新会员"
                refresh()
            })
            .show()
    }

    private fun showMemberMenu(member: MineMemberDataEntity.MemberListEntity) {
        mMember = member
        val list = arrayListOf(
            ItemDataEntity(R.drawable.icon_chat, resources.getString(R.string.txt_chat)),
            ItemDataEntity(R.drawable.icon_medical_history_record, resources.getString(R.string.txt_medical_history_record)),
            ItemDataEntity(R.drawable.icon_labels_and_notes, resources.getString(R.string.txt_labels_and_notes)),
            ItemDataEntity(R.drawable.icon_share_doctor, resources.getString(R.string.txt_share_cards))
        )
        val activity = activity ?: return
        XPopup.Builder(activity)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(activity, list) { index -> handleMemberMenu(index, member) })
            .show()
    }

    private fun handleMemberMenu(index: Int, member: MineMemberDataEntity.MemberListEntity) {
        val activity = activity ?: return
        // The index follows the order of the list built in showMemberMenu: chat, medical history,
        // labels and notes, share card.
        when (index) {
            // The chat opens only once createChatSuccess receives the group id.
            0 -> mPresenter?.createOneChat(member.buyerUid, member.orderNumber)
            1 -> MedicalHistoryActivity.actionMedicalRecord(activity, member.orderNumber, member.id, false)
            2 -> XPopup.Builder(activity)
                .popupPosition(PopupPosition.Right)
                .asCustom(MarkPopup(activity, member) { position, params, diseases -> handleLabelEdit(position, params, diseases) })
                .show()
            3 -> shareUserCard(activity, member.patientId)
        }
    }

    /** MarkPopup result: position 0 carries mark fields to save, position 1 a disease list to open. */
    private fun handleLabelEdit(position: Int, params: HashMap<String, Any>?, diseases: List<DiseaseEntity>?) {
        when (position) {
            // A null or empty result saves nothing. The patient id comes from mMember, and without
            // one the method returns without saving.
            0 -> if (!params.isNullOrEmpty()) {
                params["patientId"] = mMember?.patientId ?: return
                mPresenter?.updatePatientMark(params)
            }
            1 -> if (diseases != null) activity?.let { SpecialDiseaseActivity.actionSpecial(it, false, diseases) }
        }
    }

    private fun stopRefreshing() {
        // Uses view?. so a result arriving after the view is gone does nothing.
        view?.findViewById<SwipeRefreshLayout>(if (mPatient) R.id.swipe_refresh_layout else R.id.member_swipe_refresh)?.isRefreshing = false
    }

    override fun loadDoctorSuccess(data: List<MineDoctorDataEntity.DoctorListEntity>) {
        stopRefreshing()
        // Page 1 replaces the list; any later page is appended.
        if (mPage == 1) mDoctorAdapter.setNewData(data) else mDoctorAdapter.addData(data)
        // An empty page ends load-more. Example: page 3 returns nothing, so the footer shows the
        // end and no page 4 is requested.
        if (data.isEmpty()) mDoctorAdapter.loadMoreEnd() else mDoctorAdapter.loadMoreComplete()
    }

    override fun loadDoctorFailed(message: String) {
        // Shares the member failure path, which picks the adapter by mPatient.
        loadMembersFailed(message)
    }

    override fun loadMembersSuccess(data: List<MineMemberDataEntity.MemberListEntity>) {
        stopRefreshing()
        if (mPage == 1) mAdapter.setNewData(data) else mAdapter.addData(data)
        if (data.isEmpty()) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
    }

    override fun loadMembersFailed(message: String) {
        stopRefreshing()
        // Steps back so the next load-more retries the same page. Example: loading page 3 fails,
        // mPage returns to 2, and the next load-more asks for 3 again. A failed page 1 stays at 1.
        if (mPage > 1) mPage--
        (if (mPatient) mDoctorAdapter else mAdapter).loadMoreComplete()
        showMessage(message)
    }

    override fun loadStatisticSuccess(data: MemberMsgStatisticEntity) {
        showCount(R.id.tv_new_member_num, R.id.tv_new_member_badge, data.newMemberCount)
        showCount(R.id.tv_event_num, R.id.tv_event_badge, data.eventCount)
    }

    /**
     * The number shows the full count, while the badge caps at "99+" and hides when the count is
     * not positive. Example: 150 shows "150" and "99+"; 0 hides the badge.
     */
    private fun showCount(numId: Int, badgeId: Int, count: Int) {
        mHeader.findViewById<TextView>(numId).text = count.toString()
        val badge = mHeader.findViewById<TextView>(badgeId)
        badge.text = if (count > 99) "99+" else count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun loadStatisticFailed(message: String) {
        showMessage(message)
    }

    override fun updateMarkSuccess() {
        // Reloads from page 1 so the edited mark shows in the list.
        refresh()
    }

    override fun updateMarkFailed(message: String) {
        showMessage(message)
    }

    override fun createChatSuccess(data: EMChatOneToOneEntity) {
        // Opens the one-to-one chat by the group id the presenter created.
        ChatActivity.start(requireContext(), data.imGroupId)
    }

    override fun createChatFailed(message: String) {
        showMessage(message)
    }

    override fun obtainPresenter(): MineMemberPresenter {
        return MineMemberPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        // Errors from both presenters surface as snackbars through this method.
        ArtUtils.snackbarText(message)
    }
}
