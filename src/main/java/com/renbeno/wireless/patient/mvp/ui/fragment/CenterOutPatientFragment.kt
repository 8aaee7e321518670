/*
 * Shows one doctor's outpatient page: an introduction, member and VIP service times, review
 * statistics, a seven-column grid of dates, and a child fragment holding the arrangement for the
 * chosen date. initData reads the doctor id, avatar and purchase flag from the arguments, builds
 * the grid and asks the presenter for a 29-day calendar and for the basic info. Each presenter
 * result comes back through a contract callback. Basic info triggers the statistics request, and a
 * loaded calendar triggers the arrangement request over its own date span. Tapping a date or
 * loading a calendar swaps the child fragment in the container for that date.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.OutPatientCalendarAdapter
import com.renbeno.wireless.patient.mvp.contract.CenterOutPatientContract
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.model.entity.DoctorStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.presenter.CenterOutPatientPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientDetailActivity
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.utils.replaceFragment
import com.renbeno.wireless.patient.widget.GoodRatingView
import com.renbeno.wireless.patient.widget.ProgressBarContentView
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

@Deprecated("")
class CenterOutPatientFragment : BaseMVPFragment<CenterOutPatientPresenter>(),
    CenterOutPatientContract.View, RefreshFragment, View.OnClickListener {

    /**
     * Set from the arguments in initData; 0 both as the factory default and when there are no
     * arguments.
     */
    private var mDoctorId = 0
    private var mCanBuy = false
    private var mDoctorAvatar = ""
    /**
     * Created in initData; every callback that reads it must run after that.
     */
    private lateinit var calendarAdapter : OutPatientCalendarAdapter

    companion object {
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_DOCTOR_AVATAR = "key_doctor_avatar"
        private const val KEY_CAN_BUY = "key_can_buy"

        /**
         * The avatar is required while the id defaults to 0 and canBuy to true; all three are
         * carried in the arguments bundle.
         */
        fun getInstance(doctorAvatar : String, doctorId : Int = 0, canBuy : Boolean = true) : CenterOutPatientFragment{
            val bundle = Bundle()
            bundle.putInt(KEY_DOCTOR_ID, doctorId)
            bundle.putString(KEY_DOCTOR_AVATAR, doctorAvatar)
            bundle.putBoolean(KEY_CAN_BUY, canBuy)
            val fragment = CenterOutPatientFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun loadOutPatientBasicInfoSuccess(data: OutPatientBasicInfoEntity?) {
        if (data == null) return
        // Statistics are requested only after basic info arrives non-null, so a null result leaves
        // the rating section unloaded.
        getMPresenter()?.loadDoctorStatistic(mDoctorId)
        requireView().findViewById<ExpandableTextView>(R.id.tv_arrange_des)?.text = data.introduction
        // a service time of the form "time%$note" is shown as "time(note)"
        if(data.memberServiceTime.contains("%\$")){
            val list = data.memberServiceTime.split("%\$")
            requireView().findViewById<TextView>(R.id.tv_normal_service_time)?.text = list[0] + "(" + list[1] + ")"
        }
        // Unlike the member time above, which is left untouched without the separator, the VIP
        // time falls back to the raw string.
        if(data.vipMemberServiceTime.contains("%\$")){
            val list = data.vipMemberServiceTime.split("%\$")
            requireView().findViewById<TextView>(R.id.tv_vip_service_time)?.text = list[0] + "(" + list[1] + ")"
        }else{
            requireView().findViewById<TextView>(R.id.tv_vip_service_time)?.text = data.vipMemberServiceTime
        }
    }

    override fun loadOutPatientBasicInfoFailed(message: String) {
       showMessage(message)
    }

    override fun loadDoctorStatisticSuccess(data: DoctorStatisticEntity?) {
        // Five fixed values are sent to the rating view before the null check, so it is updated
        // even when the statistics are null.
        val list = arrayListOf<Int>().apply {
            add(100);add(80);add(60);add(30);add(10)
        }
        requireView().findViewById<GoodRatingView>(R.id.center_rating_view)?.updateRatingProgress(list)
        if (data == null)
            return
        requireView().findViewById<TextView>(R.id.tv_good_comment_count)?.text = "${data.totalReviewCount}次好评"

        // Each of the three bars takes a label, a percent string and the same number as progress;
        // for example, avgResponse 95 shows "95%" with progress 95.
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_comment)?.setComment("回复快速")
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_comment)?.setRating("${data.avgResponse}%")
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_comment)?.setProgress(data.avgResponse)

        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_service)?.setComment("耐心服务")
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_service)?.setRating("${data.avgPatience}%")
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_service)?.setProgress(data.avgPatience)

        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_answer)?.setComment("解答详细")
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_answer)?.setRating("${data.avgExplication}%")
        requireView().findViewById<ProgressBarContentView>(R.id.progress_bar_answer)?.setProgress(data.avgExplication)

    }

    override fun loadDoctorStatisticFailed(message: String) {
        showMessage(message)
    }

    /**
     * Matches each calendar day to the map by its date with hyphens removed, so a holeDate "A-B-C"
     * looks up key "ABC".
     */
    override fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>) {
        val list = mutableListOf<DayDateMonthYearModel>()
        calendarAdapter.data.forEach{
            val key = it.holeDate.replace("-","")
            val filter = data[key]
            // Days are only ever marked available, never cleared, and the items are changed in
            // place before being set again as a new list.
            if(filter != null && filter.isNotEmpty()){
                it.available = true
            }
            list.add(it)
        }
        calendarAdapter.setNewData(list)
    }

    /**
     * Starts true, matching the 29-day calendar loaded in initData; each tap on the date label
     * flips it.
     */
    private var mExpand = true

    override fun onClick(v : View?) {
        when(v?.id){
            com.renbeno.wireless.doctor.R.id.tv_outpatient_date -> {
                // With mExpand false the 29-day calendar and the up icon are used, otherwise 6
                // days and the down icon; the flag flips after either branch.
                if (!mExpand) {
                    getMPresenter()?.loadCalendar(29)
                    requireView().findViewById<TextView>(R.id.tv_outpatient_date)?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_date_up,0)
                } else {
                    getMPresenter()?.loadCalendar(6)
                    requireView().findViewById<TextView>(R.id.tv_outpatient_date)?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_date_down,0)
                }
                mExpand = !mExpand
            }
            com.renbeno.wireless.doctor.R.id.tv_more_service -> {
                activity?.let {
                    // Opens the detail screen only while the fragment is attached, since activity
                    // is null otherwise.
                    OutpatientDetailActivity.actionOutpatientDetail(it, mDoctorId)
                }
            }
        }
    }

    override fun loadCalendarSuccess(data: List<DayDateMonthYearModel>) {
        calendarAdapter.setNewData(data)
        // Replaces the child fragment with the first day of the new calendar, so data must not be
        // empty.
        checkFragment(CenterArrangeFragment.getInstance(mDoctorAvatar,data[0].holeDate, mDoctorId, mCanBuy))
        val parameter = hashMapOf<String,Any>().apply {
            put("doctorUid", mDoctorId)
            // The arrangement query spans from the first to the last loaded day, so its range
            // follows the 6- or 29-day choice.
            put("strStartDate", calendarAdapter.data.first().holeDate)
            put("strEndDate" , calendarAdapter.data.last().holeDate)
            put("status", "available")
        }
        getMPresenter()?.loadArrangeData(parameter)
    }

    override fun loadArrangeFailed(message : String) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_center_outpatient,container,false)

    override fun initData(savedInstanceState: Bundle?) {
        // The elvis defaults only cover missing arguments; a missing key inside an existing bundle
        // still yields 0 or false from the Bundle getters.
        mDoctorId = arguments?.getInt(KEY_DOCTOR_ID) ?: 0
        mCanBuy = arguments?.getBoolean(KEY_CAN_BUY) ?: false
        mDoctorAvatar = arguments?.getString(KEY_DOCTOR_AVATAR) ?: ""
        // findViewById is used without a null-safe call here, so both labels must exist in the
        // layout.
        requireView().findViewById<TextView>(R.id.tv_outpatient_date).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_more_service).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_date)?.isNestedScrollingEnabled = false
        // Seven columns lay the dates out one week per row.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_date)?.layoutManager = GridLayoutManager(activity,7)
        calendarAdapter = OutPatientCalendarAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_view_date)?.adapter = calendarAdapter
        getMPresenter()?.loadCalendar(29)
        // Reads the first day right after requesting the calendar, so this relies on the adapter
        // already holding data at this point.
        requireView().findViewById<TextView>(R.id.tv_outpatient_date)?.text = calendarAdapter.data[0].holeDate
        // A tapped day updates the label and selection and swaps the child fragment, without
        // reloading the calendar.
        calendarAdapter.setOnItemClickListener { _, _, position ->
            requireView().findViewById<TextView>(R.id.tv_outpatient_date).text = calendarAdapter.data[position].holeDate
            calendarAdapter.setSelectIndex(position)
            checkFragment(CenterArrangeFragment.getInstance(mDoctorAvatar,calendarAdapter.data[position].holeDate, mDoctorId, mCanBuy))
        }

        getMPresenter()?.loadOutPatientBasicInfo(mDoctorId)
    }

    override fun onRefresh() {
        // Always reloads 29 days, whatever the expand toggle currently shows; mExpand is not
        // reset.
        getMPresenter()?.loadCalendar(29)
        getMPresenter()?.loadOutPatientBasicInfo(mDoctorId)
    }

    private fun checkFragment(fragment: CenterArrangeFragment){
        // Uses the child fragment manager, so the arrangement fragment is tied to this fragment's
        // lifecycle.
        replaceFragment(R.id.fl_outpatient_container,fragment, childFragmentManager)
    }

    override fun obtainPresenter() =
        CenterOutPatientPresenter(ArtUtils.obtainAppComponentFromContext(activity),this)

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }
}
