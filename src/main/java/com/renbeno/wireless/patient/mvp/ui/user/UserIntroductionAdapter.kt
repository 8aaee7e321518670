/*
 * Shows a user's profile introduction as a RecyclerView with two fixed rows: row 0 holds the
 * introduction details and row 1 the groups the user created. The adapter observes two LiveData
 * results from the EventDelegate under the lifecycle it delegates to. It keeps each successful
 * non-null payload in a field and calls notifyItemChanged on the matching row, so onBindViewHolder
 * rebinds from the stored field. Loading starts in init and again from refresh. Each row's view
 * type is its layout id, so getItemViewType and onCreateViewHolder must map the same ids.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction
import com.renbeno.wireless.patient.mvp.ui.groups.UserCreatedGroupListAdapter
import com.renbeno.wireless.patient.mvp.ui.groups.UserCreatedGroupsActivity

import kotlinx.android.extensions.LayoutContainer

/**
 * Because the adapter delegates LifecycleOwner to the host, it can pass itself to observe and to
 * the nested group adapter, and those observers follow the host's lifecycle.
 */
class UserIntroductionAdapter(
        private val eventDelegate: EventDelegate,
        lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleOwner by lifecycleOwner {


    /**
     * Stays null until the first successful introduction result, so row 0 may be bound with null
     * and then shows nothing new.
     */
    private var userIntroduction: UserIntroduction? = null
    /**
     * Null until the first successful groups result; the groups row then hides its button and
     * list.
     */
    private var userCreatedGroupsAdapterData: IntroductionGroupsViewHolder.AdapterData? = null

    /**
     * The observers are attached before the two requests at the end of init are issued, so the
     * results of those requests pass through the setters below.
     */
    init {
        eventDelegate.userIntroduction.observe(this, Observer { result ->
            if (result is Result.Success && result.data != null) {
                setUserIntroduction(result.data)
            }
        })

        eventDelegate.userCreatedGroups.observe(this, Observer { result ->
            if (result is Result.Success && result.data != null) {
                // The delegate's userId is stored alongside the page so the "more" click can open
                // the full list for that same user.
                setUserCreatedGroupsAdapterData(IntroductionGroupsViewHolder
                        .AdapterData(result.data.total, result.data.list, eventDelegate.userId))
            }
        })

        eventDelegate.userIntroduction(eventDelegate.userId)
        eventDelegate.userCreatedGroups(eventDelegate.userId)
    }

    /**
     * viewType is a layout id from getItemViewType; any id other than the two row layouts throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup, @LayoutRes viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_profile_introduction_header -> IntroductionViewHolder(parent)
            // eventDelegate also serves as the group list's delegate, since EventDelegate extends
            // UserCreatedGroupListAdapter.EventDelegate.
            R.layout.layout_profile_introduction_groups_header -> IntroductionGroupsViewHolder(parent, eventDelegate, this)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Binding reads the stored fields, not the position, so a rebind after notifyItemChanged picks
     * up the newest value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IntroductionViewHolder -> holder.bind(userIntroduction)
            is IntroductionGroupsViewHolder -> holder.bind(userCreatedGroupsAdapterData)
        }
    }

    private fun setUserIntroduction(value: UserIntroduction) {
        userIntroduction = value
        // Row 0 is the introduction row in getItemViewType, so only that row is rebound.
        notifyItemChanged(0)
    }

    private fun setUserCreatedGroupsAdapterData(value: IntroductionGroupsViewHolder.AdapterData) {
        userCreatedGroupsAdapterData = value
        // Row 1 is the groups row in getItemViewType.
        notifyItemChanged(1)
    }

    // The layout id of each row doubles as its view type.
    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.layout_profile_introduction_header
            1 -> R.layout.layout_profile_introduction_groups_header
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The count is fixed, so both rows exist and are bound even before any data arrives.
     */
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Reissues both requests without adding observers; results arrive through the observers
     * registered in init.
     */
    fun refresh() {
        eventDelegate.userIntroduction(eventDelegate.userId)
        eventDelegate.userCreatedGroups(eventDelegate.userId)
    }

    /**
     * Each section pairs a LiveData the adapter observes with a function that starts loading it;
     * userId comes from the parent interface.
     */
    interface EventDelegate : UserCreatedGroupListAdapter.EventDelegate {
        val userIntroduction: LiveData<Result<UserIntroduction>>
        fun userIntroduction(userId: Long)

        val userCreatedGroups: LiveData<Result<Pageable<Group>>>
        fun userCreatedGroups(userId: Long)
    }

    private class IntroductionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_profile_introduction_header)), LayoutContainer {
        override val containerView: View = itemView

        /**
         * A null introduction binds nothing. Rows are only ever switched to visible here, so
         * fields left empty keep the visibility the layout starts with.
         */
        fun bind(userIntroduction: UserIntroduction?) = userIntroduction?.also {
            when (it) {
                is UserIntroduction.PatientIntroduction -> {
                    // In the patient branch the occupation uses the job_title1 row and the hobby
                    // uses the good_at1 row, not the rows the doctor branch fills.
                    if (!TextUtils.isEmpty(it.nativePlaceName)) {
                        containerView.findViewById<TextView>(R.id.tv_birthplace).text = it.nativePlaceName
                        containerView.findViewById<LinearLayout>(R.id.ll_birthplace).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.occupation)) {
                        containerView.findViewById<TextView>(R.id.tv_job_title1).text = it.occupation
                        containerView.findViewById<LinearLayout>(R.id.ll_job_title1).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.placeOfResidenceName)) {
                        containerView.findViewById<TextView>(R.id.tv_work_address).text = it.placeOfResidenceName
                        containerView.findViewById<LinearLayout>(R.id.ll_work_address).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.languages)) {
                        containerView.findViewById<TextView>(R.id.tv_language).text = it.languages
                        containerView.findViewById<LinearLayout>(R.id.ll_language).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.graduatedFrom)) {
                        containerView.findViewById<TextView>(R.id.tv_school).text = it.graduatedFrom
                        containerView.findViewById<LinearLayout>(R.id.ll_school).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.currentOrg)) {
                        containerView.findViewById<TextView>(R.id.tv_work_now).text = it.currentOrg
                        containerView.findViewById<LinearLayout>(R.id.ll_work_now).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.formerOrg)) {
                        containerView.findViewById<TextView>(R.id.tv_old_work).text = it.formerOrg
                        containerView.findViewById<LinearLayout>(R.id.ll_old_work).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.hobby)) {
                        containerView.findViewById<TextView>(R.id.tv_good_at1).text = it.hobby
                        containerView.findViewById<LinearLayout>(R.id.ll_good_at1).visibility = View.VISIBLE
                    }
                }
                is UserIntroduction.DoctorIntroduction -> {
                    // The doctor branch fills the same birthplace, residence, language, school,
                    // current-work and former-work rows as the patient branch, but fills the work
                    // rows from hospital names.
                    if (!TextUtils.isEmpty(it.nativePlaceName)) {
                        containerView.findViewById<TextView>(R.id.tv_birthplace).text = it.nativePlaceName
                        containerView.findViewById<LinearLayout>(R.id.ll_birthplace).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.title)) {
                        containerView.findViewById<TextView>(R.id.tv_job_title).text = it.title
                        containerView.findViewById<LinearLayout>(R.id.ll_job_title).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.placeOfResidenceName)) {
                        containerView.findViewById<TextView>(R.id.tv_work_address).text = it.placeOfResidenceName
                        containerView.findViewById<LinearLayout>(R.id.ll_work_address).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.languages)) {
                        containerView.findViewById<TextView>(R.id.tv_language).text = it.languages
                        containerView.findViewById<LinearLayout>(R.id.ll_language).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.graduatedFrom)) {
                        containerView.findViewById<TextView>(R.id.tv_school).text = it.graduatedFrom
                        containerView.findViewById<LinearLayout>(R.id.ll_school).visibility = View.VISIBLE
                    }

                    // A start time of exactly 0 hides the row. A null start time falls back to
                    // now, so both years match, the difference is 0, and the row shows 1.
                    if (it.startWorkingTime == null || it.startWorkingTime != 0L) {
                        // Only calendar years are compared. For example, a start in late December
                        // of last year gives a difference of 1. A start three years back gives 3.
                        // A same-year or future start gives 0 or less, which shows as 1.
                        val currentYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").toInt()
                        val startYear = TimeUtils.millis2String(
                                it.startWorkingTime ?: System.currentTimeMillis(), "yyyy").toInt()
                        val workingYear = currentYear - startYear
                        containerView.findViewById<TextView>(R.id.tv_work_year).text = if (workingYear > 0) "${workingYear}年" else "1年"
                        containerView.findViewById<LinearLayout>(R.id.ll_work_year).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.hospitalName)) {
                        containerView.findViewById<TextView>(R.id.tv_work_now).text = it.hospitalName
                        containerView.findViewById<LinearLayout>(R.id.ll_work_now).visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(it.formerHospitalName)) {
                        containerView.findViewById<TextView>(R.id.tv_old_work).text = it.formerHospitalName
                        containerView.findViewById<LinearLayout>(R.id.ll_old_work).visibility = View.VISIBLE
                    }

                    // A null or empty disease list leaves the row untouched. Otherwise the disease
                    // names are joined with commas, so two diseases give "A,B".
                    it.diseases?.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        containerView.findViewById<TextView>(R.id.tv_good_at).text = it.joinToString(",") { it.diseaseName }
                        containerView.findViewById<LinearLayout>(R.id.ll_good_at).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The holder keeps the group delegate and lifecycle owner because it builds a new nested group
     * adapter on every visible bind.
     */
    private class IntroductionGroupsViewHolder(parent: ViewGroup, private val userCreatedGroupEventDelegate: UserCreatedGroupListAdapter.EventDelegate, private val lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(parent.inflate(R.layout.layout_profile_introduction_groups_header)), LayoutContainer {
        override val containerView: View = itemView

        fun bind(adapterData: AdapterData?) {
            // True only when data has arrived and holds at least one group; null data or an empty
            // list hides both the button and the list.
            val visible = adapterData?.groups?.isNotEmpty() == true
            // The label depends on whether the shown profile belongs to the signed-in user, and it
            // is set even when the button is hidden.
            containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).text =
                    if (userCreatedGroupEventDelegate.userId == CurrentUser.userId) "社群" else "他创建的社群"
            containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).isVisible = visible
            containerView.findViewById<RecyclerView>(R.id.listGroups).isVisible = visible
            if (visible) {
                // With nested scrolling off, the inner list does not scroll on its own inside the
                // outer RecyclerView.
                containerView.findViewById<RecyclerView>(R.id.listGroups).isNestedScrollingEnabled = false
                // A fresh adapter replaces the old one on every bind, and the current page is
                // submitted to it.
                containerView.findViewById<RecyclerView>(R.id.listGroups).adapter = UserCreatedGroupListAdapter(
                        userCreatedGroupEventDelegate,
                        lifecycleOwner).apply {
                    submitList(adapterData?.groups)
                }
                // The arrow depends on total, not on the loaded list size. A total of 6 shows the
                // arrow; a total of 5 passes 0 instead.
                containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).setCompoundDrawables(
                        right = if (adapterData!!.total > 5) R.drawable.icon_arrow_right_black else 0)

                // The listener is set on every visible bind, but clicking does nothing unless
                // total exceeds 5, the same rule as the arrow.
                containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).setOnClickListener {
                    if (adapterData.total > 5) {
                        itemView.context.apply {
                            startActivity(Intent(this, UserCreatedGroupsActivity::class.java).apply {
                                // This passes the userId captured when the page was loaded, not
                                // the signed-in user's id.
                                putExtra("userId", adapterData.userId)
                            })
                        }
                    }
                }
            }
        }

        /**
         * total comes from Pageable.total and can be larger than groups.size, which is why the
         * "more" checks use total.
         */
        data class AdapterData(
                val total: Int,
                val groups: List<Group>,
                val userId: Long)
    }

}
