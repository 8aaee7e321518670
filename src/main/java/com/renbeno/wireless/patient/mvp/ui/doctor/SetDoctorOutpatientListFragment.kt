/*
 * Shows one doctor's outpatient schedule as a date calendar and, below it, the list of sessions
 * for the selected date, where each session can be switched on or off or deleted. After the view
 * is created the fragment requests the doctor's basic info. When that arrives,
 * loadOutpatientCalendars asks the shared OutpatientViewModel for the calendar range and for the
 * selected day's sessions, and the observers set in onCreate push the results into calendarAdapter
 * and outpatientsAdapter. Deleting a session or resetting all sessions triggers a full reload
 * through onRefresh.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.outpatient.CreateOutpatientArrangeActivity
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutpatientViewModel
import com.renbeno.wireless.patient.mvp.ui.user.UserViewModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_set_doctor_outpatient_list.*
import kotlinx.android.synthetic.main.item_set_doctor_outpatient.*

/**
 * 医生设置门诊页面
 */
class SetDoctorOutpatientListFragment :
        BaseFragment(R.layout.fragment_set_doctor_outpatient_list), RefreshFragment {

    // Scoped to the host activity, so the LiveData observed in onCreate is shared with other
    // fragments of that activity, while userViewModel belongs to this fragment alone.
    val viewModel: OutpatientViewModel by activityViewModels()
    private val userViewModel: UserViewModel by viewModels()

    // Assigned only by the simpleUserInfo observer; onResume reads isInitialized to tell whether a
    // first load has happened.
    lateinit var doctorInfo: SimpleUserInfo

    // Falls back to 0 when no arguments were set.
    internal val doctorId: Long by lazy { arguments?.getLong("doctorUid") ?: 0 }

    // create may store a null date, in which case this becomes an empty string.
    internal val dateStr: String by lazy { arguments?.getString("dateStr") ?: "" }

    // 门诊排班列表，单元点击切换开关
    internal val outpatientsAdapter: DoctorOutpatientAdapter by lazy {
        // A session with a null id is sent to the view model as id 0.
        DoctorOutpatientAdapter(
                deleteOutpatient = { outpatient ->
                    //删除门诊
                    viewModel.deleteOutpatient(outpatient.id ?: 0)
                },
                operateOutpatient = { outpatient, isChecked ->
                    if (isChecked) {
                        viewModel.openOutpatient(outpatient.id ?: 0)
                    } else {
                        viewModel.closeOutpatient(outpatient.id ?: 0)
                    }
                }
        )
    }

    // 排班日历
    private val calendarAdapter: DoctorOutpatientCalendarAdapter by lazy {
        // Runs when a calendar date is chosen: the sessions the calendar already holds for that
        // date are shown at once, then a fresh list is requested, and its observer replaces them.
        // The lambda's dateStr shadows the property of the same name.
        DoctorOutpatientCalendarAdapter(dateStr) { dateStr, outpatients ->
            outpatientsAdapter.outpatients(outpatients) {
                // Runs in the submitList commit callback, so itemCount already reflects the new
                // list.
                emptyView.visibility = if (outpatientsAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
            viewModel.doctorOutpatientsByDate(doctorId, dateStr)
        }
    }

    companion object {
        /**
         * Passes the arguments that doctorId and dateStr read lazily.
         */
        fun create(doctorUid: Long, dateStr: String? = null): SetDoctorOutpatientListFragment {
            return SetDoctorOutpatientListFragment().apply {
                arguments = bundleOf("doctorUid" to doctorUid, "dateStr" to dateStr)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载日历数据
        viewModel.doctorOutpatients.observe(this) {
            val result = it.loading {}
            if (result is Result.Success) {
                result.data?.let { data ->
                    calendarAdapter.outpatients(data)

                    // The date label shows the calendar's start date once calendar data has
                    // arrived.
                    textDate.text = calendarAdapter.startDateStr
                }
            }
            result.failed {}
        }

        // 加载列表数据
        viewModel.doctorOutpatientsByDate.observe(this) {
            val result = it.loading {}
            if (result is Result.Success) {
                result.data?.let { data ->
                    outpatientsAdapter.outpatients(data) {
                        // The empty view and the bottom button bar are shown in opposite states,
                        // depending on whether the day has sessions.
                        emptyView.visibility = if (outpatientsAdapter.itemCount == 0) View.VISIBLE else View.GONE
                        bottomContainer.visibility = if (outpatientsAdapter.itemCount > 0) View.VISIBLE else View.GONE
                    }
                }
            }
            result.failed {}
        }

        // 医生基础信息
        userViewModel.simpleUserInfo.observe(this) {
            // Calendar loading waits for the doctor's info, so a failed info request leaves the
            // schedule empty and only shows a toast.
            if (it is Result.Success) {
                it.data?.let { data ->
                    doctorInfo = data
                    loadOutpatientCalendars()
                }
            }
            it.failed { error -> toast(error.message) }
        }

        // 重设所有排班
        viewModel.resetAllOutPatient.observe(this) {
            // Drives the host's loading indicator only when the host is a BaseActivity; a
            // successful reset reloads everything.
            it.loading { (requireActivity() as? BaseActivity)?.loading?.toggle(it) }
                    .completed { onRefresh() }
                    .failed { toast(it.message) }
        }

        //操作开关
        viewModel.operateOutpatient.observe(this) {
            // Success only shows a toast and does not reload, because the switch already shows the
            // state the user chose.
            it.loading { (requireActivity() as? BaseActivity)?.loading?.toggle(it) }
                    .completed { toast(it.message) }
                    .failed { toast(it.message) }
        }

        //删除排班
        viewModel.deleteOutpatient.observe(this) {
            it.loading { (requireActivity() as? BaseActivity)?.loading?.toggle(it) }
                    .completed { onRefresh() }
                    .failed { toast(it.message) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are attached before any data request, so the observers always have an
        // adapter to fill.
        listCalendar.adapter = calendarAdapter
        listOutpatients.adapter = outpatientsAdapter

        // 请求数据
        userViewModel.simpleUserInfo(doctorId)

        // 日历
        textDate.setOnClickListener {
            // Expands or collapses the calendar and flips the label's checked state so that it
            // matches.
            calendarAdapter.toggle()
            textDate.isChecked = !textDate.isChecked
        }

        //添加排班
        buttonCreate.setOnClickListener {
            // Opens the create screen for the date currently selected in the calendar.
            CreateOutpatientArrangeActivity.start(requireContext(), calendarAdapter.selectedItem)
        }
        //添加排班
        tv_empty_add_arrange.setOnClickListener {
            CreateOutpatientArrangeActivity.start(requireContext(), calendarAdapter.selectedItem)
        }
        //查看预览
        buttonPreview.setOnClickListener {
            // Opens the reservation preview for this doctor on the selected date, passing an empty
            // string as the second argument.
            OutpatientReservationActivity.actionOutPatientReservation(requireActivity(), doctorId.toInt(),
                    "", calendarAdapter.selectedItem)
        }
    }

    // 刷新
    override fun onRefresh() {
        loadOutpatientCalendars()
    }

    // 加载排班日历
    internal fun loadOutpatientCalendars() {
        // A doctor viewing their own schedule gets the visible set of sessions; anyone else gets
        // the available set. Both cover the calendar's start to end range.
        if (CurrentUser.userId == doctorId) {
            viewModel.visibleDoctorOutpatients(
                    doctorId,
                    calendarAdapter.startDateStr,
                    calendarAdapter.endDateStr
            )
        } else {
            viewModel.availableDoctorOutpatients(
                    doctorId,
                    calendarAdapter.startDateStr,
                    calendarAdapter.endDateStr
            )
        }

        // 加载某一天数据
        viewModel.doctorOutpatientsByDate(doctorId, calendarAdapter.selectedItem)
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh on the first resume, because the info observer starts that load; later
        // resumes reload what was changed on other screens.
        if (::doctorInfo.isInitialized) {
            onRefresh()
        }
    }

    // The two callbacks hand the tapped item back to the fragment, which passes it on to the view
    // model.
    class DoctorOutpatientAdapter(
            internal val deleteOutpatient: (DoctorOutpatient) -> Unit,
            internal val operateOutpatient: (DoctorOutpatient, Boolean) -> Unit,
    ) :
            ListAdapter<DoctorOutpatient, DoctorOutpatientAdapter.ViewHolder>(DoctorOutpatient.Diff) {

        /**
         * Flattens the calendar's per-date map into one list, in the order the map returns its
         * values.
         */
        fun outpatients(outpatients: Map<String, List<DoctorOutpatient>>, commitCallback: () -> Unit) {
            val list = mutableListOf<DoctorOutpatient>().apply {
                outpatients.values.forEach { addAll(it) }
            }

            submitList(list) { commitCallback() }
        }

        fun outpatients(outpatients: List<DoctorOutpatient>, commitCallback: () -> Unit) {
            submitList(outpatients) { commitCallback() }
        }

        /**
         * Listeners are set once per holder and look up the current bindingAdapterPosition at
         * click time. The delete path checks that position again inside the confirm callback,
         * because the list may change while the popup is open.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(parent).apply {
                    // 删除
                    buttonClose.setOnClickListener { view ->
                        view.context.showConfirmPopup("是否需要删除您的排班？", onConfirm = {
                            if (bindingAdapterPosition != RecyclerView.NO_POSITION) deleteOutpatient.invoke(getItem(bindingAdapterPosition))
                        })
                    }
                    // 开关门诊
                    switchOpen.setOnClickListener {
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        val item = getItem(bindingAdapterPosition)
                        // isChecked is read after the click has toggled it, so it carries the
                        // state the user asked for: true opens the session, false closes it.
                        operateOutpatient.invoke(item, switchOpen.isChecked)
                    }
                }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        class ViewHolder(parent: ViewGroup) :
                RecyclerView.ViewHolder(parent.inflate(R.layout.item_set_doctor_outpatient)),
                LayoutContainer {

            override val containerView: View?
                get() = itemView

            /**
             * A null item binds nothing. The index is 1-based and zero-padded, for example
             * position 0 shows "01" and position 11 shows "12".
             */
            fun bind(item: DoctorOutpatient?) = item?.apply {
                // 顺序号：01, 02
                textPosition.text = String.format("%02d", bindingAdapterPosition + 1)
                // 标题
                layoutTitle.isVisible = !item.title.isNullOrEmpty()
                textTitle.text = item.title
                // 接诊方式
                textContractWay.text = when (item.consultationType) {
                    // Type 1 is online consultation, 2 is an in-person visit, and any other value
                    // means either is allowed.
                    1 -> "在线咨询"
                    2 -> "线下面诊"
                    else -> "线上线下均可"
                }
                // 接诊时间: 上午 09:00 - 11:00
                textOutpatientTime.text = SpannedString(SpannableStringBuilder().apply {
                    // Builds a label such as "上午 09:00 - 11:00", with morning or afternoon taken
                    // from the start time. A null time is formatted as epoch millis 0.
                    append(if (TimeUtils.isAm(item.fromDateTime ?: 0)) "上午 " else "下午 ")
                    append(TimeUtils.millis2String(item.fromDateTime ?: 0, "HH:mm"))
                    append(" - ")
                    append(TimeUtils.millis2String(item.toDateTime ?: 0, "HH:mm"))
                })

                // 医院接诊
                val isHospitalOutpatient = (item.hospitalId ?: 0) > 0
                // 线上接诊才显示名额
                layoutCount.isVisible = !isHospitalOutpatient
                // 线上接诊才需要设置
                layoutPrice.isVisible = !isHospitalOutpatient
                // 医院接诊：医院名称
                layoutHospital.isVisible = isHospitalOutpatient && !item.hospitalName.isNullOrEmpty()
                // 接诊方式：医院接诊；平台咨询
                textOutpatientType.text = if (isHospitalOutpatient) "医院接诊" else "平台咨询"
                // Any hospitalId above 0 marks a hospital session, which shows the hospital name
                // and availability; other sessions show the remaining slots and the price.
                textOutpatientTimeLabel.text = if (isHospitalOutpatient) "时间" else "单次咨询时间"
                // 是否可接诊
                layoutAvailable.isVisible = isHospitalOutpatient
                textAvailable.text = if (item.available == 1) "是" else "否"
                textHospital.text = item.hospitalName
                // An inventory of 0 shows as full; for example, 3 shows "剩3位" (3 left).
                textCount.text = if (item.inventory == 0) "已满额" else "剩${item.inventory}位"
                // 线上接诊：价格[隐藏]；实际价格
                textPrice.isVisible = item.price != item.actualPrice
                // The list price is struck through and shown only when it differs from the actual
                // price: price 100.0 with actualPrice 80.0 shows a crossed-out "¥100.0" next to
                // "¥80.0".
                textPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                textPrice.text = SpannedString(SpannableStringBuilder().apply {
                    append("¥", RelativeSizeSpan(0.8f), SPAN_INCLUSIVE_EXCLUSIVE)
                    append(item.price.toString())
                })
                textActualPrice.text = SpannedString(SpannableStringBuilder().apply {
                    // An actual price of exactly 0.0 shows "免费" (free) instead of a yen amount;
                    // the yen sign is drawn at 0.8 of the text size.
                    if (item.actualPrice == 0.0) append("免费") else {
                        append("¥", RelativeSizeSpan(0.8f), SPAN_INCLUSIVE_EXCLUSIVE)
                        append(item.actualPrice.toString())
                    }
                })
                // 开关
                switchOpen.isChecked = item.status == 1
            }
        }
    }
}
