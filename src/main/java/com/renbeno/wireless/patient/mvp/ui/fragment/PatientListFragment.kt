/*
 * Shows a pull-to-refresh list of patients for one status, fetched through the presenter for a
 * date range from today forward. initData reads the status, wires the two radio filters, the
 * refresh gesture and the adapter, then starts the first load. The presenter answers through
 * loadSuccess or loadFailed, which stop the refresh spinner. An EventBus event collects the
 * checked patients' ids for a batch request, and a successful batch reloads the list, as does
 * every onResume.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.PatientListAdapter
import com.renbeno.wireless.patient.mvp.contract.PatientListContract
import com.renbeno.wireless.patient.mvp.model.entity.MultiOutPatientEntity
import com.renbeno.wireless.patient.mvp.model.event.EventBacthOutPatient
import com.renbeno.wireless.patient.mvp.presenter.PatientListPresenter
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView

import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_patient_list.*

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The adapter is created in initData, so no callback that touches it may run before initData.
 */
class PatientListFragment : BaseMVPFragment<PatientListPresenter>(), PatientListContract.View {
    private lateinit var status: String
    private lateinit var patientListAdapter: PatientListAdapter
    // Number of days after today covered by the requested date range
    private var loadDate: Int = 60

    companion object {
        private const val KEY_STATUS = "key_status"
        /**
         * The status travels in the arguments Bundle, so the fragment can be recreated with it;
         * initData falls back to "available" when it is absent.
         */
        fun getInstance(status: String): PatientListFragment {
            val fragment = PatientListFragment()
            val bundle = Bundle()
            bundle.putString(KEY_STATUS, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The list is reloaded after a batch so that it shows the changed data.
     */
    override fun batchSuccess() {
        showCenterToast("批量操作成功")
        loadPatientData()
    }

    override fun batchFailed(message: String) {
        showCenterToast(message)
    }

    /**
     * setNewData replaces the rows, so whichever radio option is checked is applied again to the
     * new data. The radios are hidden when nothing came back.
     */
    override fun loadSuccess(data: List<MultiOutPatientEntity>) {
        swipeRefresh.isRefreshing = false
        patientListAdapter.setNewData(data)
        patientListAdapter.emptyView = activity?.let { EmptyView(it) }
        radioAll.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        radioLastWeek.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        if (radioAll.isChecked) patientListAdapter.checkAll()
        if (radioLastWeek.isChecked) patientListAdapter.checkLastWeek()
    }

    override fun loadFailed(message: String) {
        swipeRefresh.isRefreshing = false
        showCenterToast(message)
    }

    override fun obtainPresenter(): PatientListPresenter {
        return PatientListPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_patient_list, null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The status must be set before loadPatientData, which sends it as a parameter.
        status = arguments?.getString(KEY_STATUS) ?: "available"
        // The clicked radio gets the highlight colour and the other is reset, so only one looks
        // selected.
        radioAll.setOnClickListener {
            radioAll.setTextColor(Color.parseColor("#1c75f7"))
            radioLastWeek.setTextColor(Color.parseColor("#333333"))
            patientListAdapter.checkAll()
        }
        radioLastWeek.setOnClickListener {
            radioLastWeek.setTextColor(Color.parseColor("#1c75f7"))
            radioAll.setTextColor(Color.parseColor("#333333"))
            patientListAdapter.checkLastWeek()
        }
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener { loadPatientData() }

        recycler_view_patient_list.layoutManager = LinearLayoutManager(activity)
        patientListAdapter = PatientListAdapter()
        recycler_view_patient_list.adapter = patientListAdapter
        loadPatientData()
        // Only taps on the title container toggle a row's check flag. The cast assumes every
        // adapter item is a MultiOutPatientEntity.
        patientListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_title_container) {
                val entity = patientListAdapter.data[position] as MultiOutPatientEntity
                entity.isCheck = !entity.isCheck
                patientListAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun loadPatientData() {
        // The spinner is shown here and hidden by loadSuccess or loadFailed.
        swipeRefresh.setRefreshing(true)

        val params = HashMap<String, Any>()

        // The start is today's date. The end is loadDate days later, 60 by default, and
        // Calendar.add carries the day over month and year ends. Both are formatted as yyyy-MM-dd.
        val calendar = Calendar.getInstance()
        val startTime = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        calendar.add(Calendar.DATE, loadDate)
        val endTime = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")


        params["status"] = status
        params["strStartDate"] = startTime
        params["strEndDate"] = endTime
        params["doctorUid"] = Token.userId.toString()
        mPresenter?.loadPatientList(params)
    }

    /**
     * Runs on the main thread because it reads adapter state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun batchOutPatients(event: EventBacthOutPatient) {
        // openPatient true sends "1", otherwise "0".
        val operator = if (event.openPatient) "1" else "0"
        val selectPatients = patientListAdapter.loadCheckIds()
        // TextUtils.isEmpty also treats null as empty, so with no checked patients no request is
        // sent.
        if (!TextUtils.isEmpty(selectPatients)) {
            mPresenter?.batchOutPatients(selectPatients, operator)
        }
    }

    /**
     * The list reloads on every resume, including right after the load in initData.
     */
    override fun onResume() {
        super.onResume()
        loadPatientData()
    }

}
