/*
 * Shows one doctor's outpatient slots as a calendar strip of dates above a list of the slots on
 * the selected date, and can post a slot into a chat as a custom message. onViewCreated requests
 * the doctor's info. That observer stores doctorInfo and calls loadOutpatientCalendars, which asks
 * OutpatientViewModel for the calendar's date range and for the selected day. Observers registered
 * in onCreate then feed calendarAdapter and outpatientsAdapter. The fragment arguments written by
 * create are read lazily, and doctorInfo must be set before a slot can be sent.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.messages.sendCustomMessage
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutpatientViewModel
import com.renbeno.wireless.patient.mvp.ui.user.UserViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_doctor_outpatient_list.view.*
import kotlinx.android.synthetic.main.item_doctor_outpatient.view.*
import timber.log.Timber

class DoctorOutpatientListFragment : BaseFragment(R.layout.fragment_doctor_outpatient_list), RefreshFragment {

    internal val viewModel by viewModels<OutpatientViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Falls back to 0L when the fragment has no arguments, and Bundle.getLong also returns 0 for a
     * missing key.
     */
    internal val doctorId: Long by lazy {
        arguments?.getLong("doctorUid") ?: 0L
    }
    internal val dateStr by lazy {
        arguments?.getString("dateStr") ?: ""
    }
    /**
     * Bundle.getBoolean returns false for a missing key, so the true fallback only applies when
     * arguments is null; create always writes this key.
     */
    private val showAllOutpatients: Boolean by lazy {
        // default true
        arguments?.getBoolean("showAllOutpatients") ?: true
    }
    /**
     * Passed as the status filter to both queries; "visible" is used only when the signed-in user
     * is this doctor and showAllOutpatients is true.
     */
    internal val outpatientStatus: String by lazy {
        if (CurrentUser.userId == doctorId && showAllOutpatients) {
            "visible"
        } else {
            "available"
        }
    }
    /**
     * Assigned only by the simpleUserInfo observer; reading it earlier throws
     * UninitializedPropertyAccessException, which is why onRefresh checks isInitialized.
     */
    internal lateinit var doctorInfo: SimpleUserInfo
    /**
     * Turns a slot's start time into the day string sent as "dateStr" in the chat message, using
     * the device's default locale and time zone.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }
    /**
     * Built with dateStr and a callback that ignores its two arguments and reloads both the range
     * and the day query.
     */
    private val calendarAdapter: DoctorOutpatientCalendarAdapter by lazy {
        DoctorOutpatientCalendarAdapter(dateStr) { _, _ ->
            loadOutpatientCalendars()
        }
    }

    /** Shares a slot with the friends picked, and books a tapped slot (OutpatientsAdapterProvider). */
    internal val outpatientsAdapter: DoctorOutpatientAdapter by lazy(OutpatientsAdapterProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so these observers outlive each view;
        // the bodies call requireView and assume a view exists when data arrives.
        viewModel.doctorOutpatients.observe(
            this,
            Observer {
                val result = loading(it) { }
                if (result is Result.Success) {
                    result.data?.let { data ->
                        calendarAdapter.outpatients(data)
                        // After calendar data arrives, the header shows the adapter's selected
                        // date.
                        requireView().textDate.text = calendarAdapter.selectedItem
                    }
                }
                failed(result) { }
            }
        )
        // The selected day's slots replace the list contents.
        viewModel.doctorOutpatientsByDate.observe(this) {
            val result = loading(it) { }
            if (result is Result.Success) {
                result.data?.let { data ->
                    outpatientsAdapter.outpatients(data) { }
                }
            }
        }
        userViewModel.simpleUserInfo.observe(this) {
            val result = loading(it) { }
            if (result is Result.Success) {
                result.data?.let { data ->
                    doctorInfo = data
                    // Loading is chained here, so no slot query runs until the doctor's info has
                    // arrived.
                    loadOutpatientCalendars()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().listCalendar.adapter = calendarAdapter
        requireView().listOutpatients.adapter = outpatientsAdapter
        // Starts the chain: user info, then calendar range and day list.
        userViewModel.simpleUserInfo(doctorId)
        // Each tap expands or collapses the calendar and flips the header's checked state with it.
        requireView().textDate.setOnClickListener {
            calendarAdapter.toggle()
            requireView().textDate.isChecked = !requireView().textDate.isChecked
        }
    }

    /**
     * Before the doctor info exists, a refresh fetches it again, and the observer then loads the
     * slots.
     */
    override fun onRefresh() {
        if (::doctorInfo.isInitialized) {
            loadOutpatientCalendars()
        } else {
            userViewModel.simpleUserInfo(doctorId)
        }
    }

    /**
     * Issues two requests: the calendar range from startDateStr to endDateStr, and the single
     * selectedItem day for the list. Both use the same doctorId and outpatientStatus.
     */
    internal fun loadOutpatientCalendars() {
        viewModel.doctorOutpatients(
            doctorId, calendarAdapter.startDateStr, calendarAdapter.endDateStr, outpatientStatus
        )
        viewModel.doctorOutpatientsByDate(doctorId, calendarAdapter.selectedItem, outpatientStatus)
    }

    /**
     * Asks the API for a chat with the given user and wraps the outcome in a Result: success when
     * data came back, complete when succeeded but data is null, failure otherwise. A thrown
     * exception is logged under the "OkHttp" tag and becomes a failure that is shown as a toast.
     */
    internal suspend fun sendOutpatientToUser(outpatient: DoctorOutpatient, user: SimpleUserInfo) {
        val service = requireContext().apiService()
        val response: Result<EMChatOneToOneEntity> = try {
            val apiResponse = service.oneToOneChat(user.id.toLong())
            if (apiResponse.succeeded) {
                if (apiResponse.data != null) {
                    Result.success(apiResponse.data!!, apiResponse.message)
                } else {
                    Result.complete(apiResponse.message)
                }
            } else {
                Result.failure(apiResponse.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
        val result = loading(response) { }
        if (result is Result.Success) {
            result.data?.let {
                // The returned imGroupId is opened as a group conversation; the true flag makes
                // the chat SDK create the conversation when it does not exist locally.
                val conversation = EMClient.getInstance().chatManager().getConversation(
                    it.imGroupId, EMConversation.EMConversationType.GroupChat, true
                )
                sendOutpatientToConversation(outpatient, conversation)
            }
        }
        failed(result) { failure ->
            toast(failure.message ?: "")
        }
    }

    internal fun sendOutpatientToConversation(
        outpatient: DoctorOutpatient, conversation: EMConversation
    ) {
        // Uses the slot's own title when it is non-empty. Otherwise it picks a label by
        // consultationType, with one text for 1, one for 2 and one for any other value.
        val title = outpatient.title.takeIf {
            !it.isNullOrEmpty()
        } ?: when (outpatient.consultationType) {
            1 -> "在线咨询"
            2 -> "线下面诊"
            else -> "线上线下均可"
        }
        // Reads doctorInfo, so it needs the user-info load to have completed. doctorName falls
        // back to nickname when name is null or empty, and a null fromDateTime formats as the
        // epoch day.
        conversation.sendCustomMessage(
            content = title,
            messageType = MessageType.DoctorOutpatient,
            parameters = mapOf(
                "title" to title,
                "content" to "了解医生上班时间，提供在线预约",
                "avatar" to doctorInfo.avatar?.path,
                "doctorName" to doctorInfo.name.let {
                    if (it.isNullOrEmpty()) doctorInfo.nickname else it
                },
                "specialty" to doctorInfo.specialty.let {
                    if (it.isNullOrEmpty()) "" else it
                },
                "doctorUid" to doctorInfo.id,
                "dateStr" to dateFormat.format(Date(outpatient.fromDateTime ?: 0))
            ),
            onError = {_, message ->
                toast(message?:"")
            },
            onSuccess = {
                toast("发送成功")
            }
        )
    }

    /**
     * DiffUtil compares lists through DoctorOutpatient.Diff, and the share button and row taps are
     * reported through the two constructor callbacks.
     */
    class DoctorOutpatientAdapter(
        val shareBlock: (DoctorOutpatient) -> Unit,
        val onItemClick: (DoctorOutpatient) -> Unit
    ) : ListAdapter<DoctorOutpatient, DoctorOutpatientAdapter.ViewHolder>(
        DoctorOutpatient.Diff
    ) {

        /**
         * Half-day of the most recently bound row; the morning/afternoon header is shown only when
         * a row's half-day differs from it.
         */
        private var label: String = ""

        // Public, so the row click listeners of this package can read the item at a position.
        public override fun getItem(position: Int): DoctorOutpatient = super.getItem(position)

        /**
         * Flattens the map's lists, in the map's iteration order, into one list; the keys are
         * dropped.
         */
        fun outpatients(outpatients: Map<String, List<DoctorOutpatient>>, commitCallback: () -> Unit) {
            submitList(ArrayList<DoctorOutpatient>().apply {
                outpatients.values.forEach { list ->
                    addAll(list)
                }
            }, Runnable {
                commitCallback()
            })
        }

        fun outpatients(outpatients: List<DoctorOutpatient>, commitCallback: () -> Unit) {
            submitList(outpatients, Runnable {
                commitCallback()
            })
        }

        override fun submitList(list: List<DoctorOutpatient>?, commitCallback: Runnable?) {
            // Cleared on every new list, so the first row bound afterwards always shows its
            // half-day header.
            label = ""
            super.submitList(list, commitCallback)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(parent)
            holder.containerView.buttonMore.setOnClickListener {
                // A holder whose item is being removed has no position, and getItem would fail for
                // it.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                shareBlock.invoke(getItem(holder.adapterPosition))
            }
            // The hospital's name offers the map apps' route; a tap on the row books the slot
            // after the checks of OutpatientClickListener.
            holder.containerView.textLocation.setOnClickListener(OutpatientRouteClickListener(holder, this))
            holder.itemView.setOnClickListener(OutpatientRowClickListener(holder, this))
            return holder
        }

        /**
         * The header decision depends on bind order. For rows at 09:00, 10:00 and 14:00 bound
         * top-down, only the first and third show the header. Rows bound while scrolling back up
         * compare against whichever row was bound last.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            val ampm = if (TimeUtils.isAm(item.fromDateTime ?: 0)) {
                "上午"
            } else {
                "下午"
            }
            // run is not null-safe here, so label is updated even when bind returns null.
            holder.bind(item, label != ampm).run {
                this@DoctorOutpatientAdapter.label = ampm
            }
        }

        class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.inflate(R.layout.item_doctor_outpatient)
        ), LayoutContainer {

            override val containerView: View = itemView

            /**
             * Returns the item through apply, or null and touches no views when the item is null.
             */
            fun bind(item: DoctorOutpatient?, showAMPM: Boolean) = item?.apply {
                containerView.textAMPM.visibility = if (showAMPM) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                containerView.textAMPM.text = if (TimeUtils.isAm(item.fromDateTime ?: 0)) "上午" else "下午"
                // Puts start time, a bar and end time on separate lines, then an ended marker once
                // the current time passes toDateTime; null times are treated as 0.
                containerView.textTime.text = buildSpannedString {
                    append(TimeUtils.millis2String(item.fromDateTime ?: 0, "HH:mm")).appendln()
                    append("|").appendln()
                    append(TimeUtils.millis2String(item.toDateTime ?: 0, "HH:mm")).appendln()
                    if (System.currentTimeMillis() > (item.toDateTime ?: 0))
                        append("结束")
                }
                containerView.textTitle.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
                containerView.textTitle.text = item.title
                containerView.textType.text = when (item.consultationType) {
                    1 -> "在线咨询"
                    2 -> "线下面诊"
                    else -> "线上线下均可"
                }
                // A positive hospitalId marks a hospital slot, which shows the hospital label and
                // location and hides the price and the first count field.
                val sending = (item.hospitalId ?: 0) > 0
                containerView.textHospital.visibility = if (sending) View.VISIBLE else View.GONE
                containerView.textHospital.text = "医院门诊"
                containerView.textActualPrice.visibility = if (!sending) View.VISIBLE else View.GONE
                containerView.textPrice.visibility = if (!sending) View.VISIBLE else View.GONE
                containerView.textCount.visibility = if (!sending) View.VISIBLE else View.GONE
                containerView.textHospital.visibility = if (sending) View.VISIBLE else View.GONE
                // Exactly one of the two count fields is visible, so the remaining count always
                // appears in one place.
                containerView.textCount1.visibility = if (containerView.textCount.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                containerView.textLocation.visibility =
                    if (sending && !item.hospitalName.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                containerView.textLocation.text = item.hospitalName
                // An inventory of 0 shows the full label; any other value is embedded in the
                // remaining-seats text, e.g. 3 gives "剩3位".
                val inventoryString = when (item.inventory) {
                    0 -> "已满额"
                    else -> "剩" + item.inventory + "位"
                }
                containerView.textCount.text = inventoryString
                containerView.textCount1.text = inventoryString
                // Shows the struck-through list price only when it is positive and differs from
                // actualPrice. For example, price 100.0 with actualPrice 80.0 shows a struck
                // "¥100.0" next to "¥80.0".
                containerView.textPrice.visibility = if (item.price != item.actualPrice && (item.price
                        ?: 0.0) > 0) View.VISIBLE else View.GONE
                containerView.textPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                containerView.textPrice.text = buildSpannedString {
                    val start = length
                    append("¥")
                    // The 0.8 size span covers only the currency sign, from start to the current
                    // length.
                    setSpan(RelativeSizeSpan(0.8f), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(item.price.toString())
                }
                // An actual price of 0.0 shows the free label; otherwise the value is appended
                // as-is, e.g. 25.5 gives "¥25.5".
                containerView.textActualPrice.text = if (item.actualPrice == 0.0) "免费" else "¥" + item.actualPrice
            }
        }
    }

    companion object {
        /**
         * Writes the arguments under the same keys the lazy properties read. A null dateStr is
         * stored as null and read back as an empty string.
         */
        fun create(
            doctorUid: Long,
            dateStr: String? = null,
            showAllOutpatients: Boolean = true
        ): DoctorOutpatientListFragment = DoctorOutpatientListFragment().apply {
            arguments = bundleOf(
                "doctorUid" to doctorUid,
                "dateStr" to dateStr,
                "showAllOutpatients" to showAllOutpatients
            )
        }
    }
}
