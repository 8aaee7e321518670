/*
 * Shows a doctor's outpatient schedule as a seven-column day grid, with a child fragment below it
 * for the chosen day. initData reads the arguments and asks the presenter for the calendar.
 * loadCalendarSuccess fills the grid, opens the first day's CenterArrangeFragment and requests
 * arrangement data for the shown range. loadArrangeSuccess then flags the days that have
 * arrangements. Tapping the date label switches between a 29-day and a 6-day calendar, and tapping
 * a day swaps the child fragment.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.adapter.OutPatientCalendarAdapter
import com.renbeno.wireless.patient.mvp.contract.CenterOutPatientContract
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.presenter.CenterOutPatientPresenter
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.replaceFragment
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.android.synthetic.main.layout_outpatient_list.*
import me.jessyan.art.utils.ArtUtils

/**
 *  门诊
 * */
@Deprecated("")
class OutPatientListFragment : BaseMVPFragment<CenterOutPatientPresenter>(), CenterOutPatientContract.View, View.OnClickListener {

    companion object {
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_DOCTOR_AVATAR = "key_doctor_avatar"
        private const val KEY_CAN_BUY = "key_can_buy"
        /**
         * Packs the arguments into the bundle. doctorId defaults to 0 and canBuy to true here, but
         * initData falls back to 0 and false when a key is absent. dateStr is stored under a
         * literal key that is read back only when the first calendar is requested.
         */
        fun getInstance(doctorAvatar: String, doctorId: Int = 0, canBuy: Boolean = true, dateStr: String): OutPatientListFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_DOCTOR_ID, doctorId)
            bundle.putString(KEY_DOCTOR_AVATAR, doctorAvatar)
            bundle.putBoolean(KEY_CAN_BUY, canBuy)
            bundle.putString("dateStr", dateStr)
            val fragment = OutPatientListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var calendarAdapter: OutPatientCalendarAdapter
    private var mCanBuy = false
    private var mDoctorId = 0
    /**
     * True while the 29-day calendar is shown, matching the initial loadCalendar(29) request.
     */
    private var mExpand = true
    private var mDoctorAvatar = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_outpatient_date -> {
                // A collapsed calendar reloads 29 days with the up arrow, and an expanded one
                // reloads 6 days with the down arrow. The flag flips only after the request is
                // sent.
                if (!mExpand) {
                    mPresenter?.loadCalendar(29)
                    tv_outpatient_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.renbeno.wireless.patient.R.drawable.icon_date_up, 0)
                } else {
                    mPresenter?.loadCalendar(6)
                    tv_outpatient_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.renbeno.wireless.patient.R.drawable.icon_date_down, 0)
                }
                mExpand = !mExpand
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.renbeno.wireless.patient.R.layout.layout_outpatient_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            mDoctorId = it.getInt(KEY_DOCTOR_ID, 0)
            mCanBuy = it.getBoolean(KEY_CAN_BUY, false)
            mDoctorAvatar = it.getString(KEY_DOCTOR_AVATAR, "")
        }
        tv_outpatient_date.setOnClickListener(this)
        recycler_view_date.let {
            it?.isNestedScrollingEnabled = false
            // Seven columns put one week on each row.
            recycler_view_date.layoutManager = GridLayoutManager(activity, 7)
            calendarAdapter = OutPatientCalendarAdapter()
            recycler_view_date.adapter = calendarAdapter
        }
        // A missing dateStr is passed as an empty string.
        mPresenter?.loadCalendar(29, arguments?.getString("dateStr")?:"")
        // Reads the first adapter item right after the request, so the adapter must already hold
        // at least one day here.
        tv_outpatient_date.text = calendarAdapter.data[0].holeDate
        // A tap shows the chosen day in the label, highlights it and replaces the child fragment
        // with that day's arrangement.
        calendarAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            tv_outpatient_date.text = calendarAdapter.data[position].holeDate
            calendarAdapter.setSelectIndex(position)
            checkFragment(CenterArrangeFragment.getInstance(mDoctorAvatar, calendarAdapter.data[position].holeDate, mDoctorId, mCanBuy))
        }
    }

    /**
     * Uses childFragmentManager, so the arrangement fragment is nested in this fragment's
     * fl_outpatient_container.
     */
    private fun checkFragment(fragment: CenterArrangeFragment) {
        replaceFragment(com.renbeno.wireless.patient.R.id.fl_outpatient_container, fragment, childFragmentManager)
    }

    override fun obtainPresenter(): CenterOutPatientPresenter? {
        return CenterOutPatientPresenter(artUtils = ArtUtils.obtainAppComponentFromContext(activity), mView = this)
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    /**
     * data must be non-empty, since data[0], first() and last() are all read. The requested range
     * runs from the first to the last displayed day. Status is "visible" when mDoctorId equals
     * Token.userId, and "available" otherwise.
     */
    override fun loadCalendarSuccess(data: List<DayDateMonthYearModel>) {
        calendarAdapter.setNewData(data)
        checkFragment(CenterArrangeFragment.getInstance(mDoctorAvatar, data[0].holeDate, mDoctorId, mCanBuy))
        val hashMap = hashMapOf<String, Any>()
        hashMap["doctorUid"] = mDoctorId
        hashMap["strStartDate"] = calendarAdapter.data.first().holeDate
        hashMap["strEndDate"] = calendarAdapter.data.last().holeDate
        if (mDoctorId != Token.userId) {
            hashMap["status"] = "available"
        } else {
            hashMap["status"] = "visible"
        }
        mPresenter?.loadArrangeData(hashMap)
    }

    /**
     * Keys of the response map are dates without hyphens, so each holeDate is stripped of "-"
     * before lookup. Only days with a non-empty list are set to available, and other days keep
     * their current flag. The same day objects are collected into a new list, and setNewData
     * redraws the grid.
     */
    override fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>) {
        val results = arrayListOf<DayDateMonthYearModel>()
        calendarAdapter.data.forEach {
            val arrangeList = data[it.holeDate.replace("-", "")]
            if (!arrangeList.isNullOrEmpty()) {
                it.available = true
            }
            results.add(it)
        }
        calendarAdapter.setNewData(results)
    }

    override fun loadArrangeFailed(message: String) {

    }


}
