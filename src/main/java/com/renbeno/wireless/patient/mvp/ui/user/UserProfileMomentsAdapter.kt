/*
 * Shows a user's moments feed whose first row is a profile header carrying the user's introduction
 * fields and a strip of groups that user created. On construction the adapter observes the
 * delegate's two LiveData streams and then requests the introduction. When that result arrives (a
 * success with data, or a failure), it requests the groups, and when those arrive it refreshes the
 * inherited moments list. So every refresh runs introduction, then groups, then moments. The last
 * introduction and group data are kept in fields, and the nested view holder reads them each time
 * position 0 is bound.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction
import com.renbeno.wireless.patient.mvp.ui.groups.UserCreatedGroupListAdapter
import com.renbeno.wireless.patient.mvp.ui.groups.UserCreatedGroupsActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapterEventDelegate
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewHolder
import kotlinx.android.extensions.LayoutContainer

/**
 * Extends MomentsAdapter so position 0 is drawn with the profile holder. momentsType defaults to
 * MomentsType.User built from the delegate's userId, and the remaining arguments pass straight to
 * the parent.
 */
class UserProfileMomentsAdapter(
    private val momentsDelegate: MomentsAdapterEventDelegate,
    private val eventDelegate: EventDelegate,
    lifecycleOwner: LifecycleOwner,
    private val momentsType: MomentsType = MomentsType.User(eventDelegate.userId),
    listingCommitCallback: () -> Unit = {}
) : MomentsAdapter(momentsDelegate, lifecycleOwner, momentsType, listingCommitCallback) {

    init {
        // A Success whose data is null stores nothing and requests nothing, so the chain stops
        // there. The failed branch still asks for groups, so a failed introduction does not block
        // the feed.
        eventDelegate.userIntroduction.observe(lifecycleOwner, Observer {
            if (it is Result.Success) {
                it.data?.let { data ->
                    userIntroduction = data
                    // Groups are requested only after the introduction is stored, so the header
                    // bind that follows the groups result sees both values.
                    eventDelegate.userCreatedGroups(eventDelegate.userId)
                }
            }

            it.failed {
                eventDelegate.userCreatedGroups(eventDelegate.userId)
            }
        })

        eventDelegate.userCreatedGroups.observe(lifecycleOwner, Observer {
            if (it is Result.Success) {
                // The page result gives both its list and an overall total. The total can exceed
                // the list size, and it drives the arrow and the click check on the more button.
                it.data?.let { data ->
                    userCreatedGroupsAdapterData = UserIntroductionViewMomentHolder.AdapterData(
                        total = data.total,
                        groups = data.list,
                        userId = eventDelegate.userId
                    )
                    // Calls super.refresh() directly because this class's own refresh() restarts
                    // the chain at the introduction, which would lead back here in an endless
                    // loop.
                    super.refresh()
                }
            }

            it.failed {
                // A failed groups load still reloads the moments, leaving the previous group data,
                // or null, in place.
                super.refresh()
            }
        })
        // Starts the first load once both observers are registered.
        eventDelegate.userIntroduction(eventDelegate.userId)
    }

    // Supplies the profile owner's id plus, for the introduction and for the created groups, a
    // LiveData to observe paired with a function that triggers a load into it. The same id serves
    // UserCreatedGroupListAdapter's delegate.
    interface EventDelegate : UserCreatedGroupListAdapter.EventDelegate {

        override val userId: Long

        val userIntroduction: LiveData<Result<UserIntroduction>>

        fun userIntroduction(userId: Long)

        val userCreatedGroups: LiveData<Result<Pageable<Group>>>

        fun userCreatedGroups(userId: Long)
    }

    // One groups adapter is created lazily and handed to every header holder this adapter creates,
    // so all of them show the same list.
    private val userCreatedGroupListAdapter: UserCreatedGroupListAdapter by lazy {
        UserCreatedGroupListAdapter(eventDelegate, lifecycleOwner)
    }

    // Refreshing restarts at the introduction. The moments reload happens later, in the groups
    // observer, not here.
    override fun refresh() {
        eventDelegate.userIntroduction(eventDelegate.userId)
    }

    // Both fields stay null until their first successful result. The header binds whatever they
    // hold at bind time.
    private var userIntroduction: UserIntroduction? = null
    private var userCreatedGroupsAdapterData: UserIntroductionViewMomentHolder.AdapterData? = null

    // The first position is always the user profile header.
    override fun getItemViewType(position: Int): Int {
        // Every position other than 0, and its view type, is left to MomentsAdapter.
        when (position) {
            0 -> return R.layout.layout_moments_user_profile
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_moments_user_profile -> {
                // adapterProxy.holderEventDelegate must be non-null by the time the header is
                // created, or the !! throws.
                UserIntroductionViewMomentHolder(
                    parent = parent,
                    momentsType = momentsType,
                    delegate = adapterProxy.holderEventDelegate!!,
                    momentsVoteRecycledViewPool = momentsDelegate.momentsVoteRecycledViewPool,
                    momentsImageRecycledViewPool = momentsDelegate.momentsImageRecycledViewPool,
                    userId = eventDelegate.userId,
                    userCreatedGroupListAdapter = userCreatedGroupListAdapter
                ).apply {
                    containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore)
                        .setOnClickListener {
                            // The button navigates only when total exceeds 5. For example, total 8
                            // opens UserCreatedGroupsActivity, while total 5 or no data (treated
                            // as 0) does nothing.
                            if ((userCreatedGroupsAdapterData?.total
                                    ?: 0) > 5) {
                                itemView.context.run {
                                    startActivity(Intent(this, UserCreatedGroupsActivity::class.java).apply {
                                        // The id comes from the stored data, which was built with
                                        // eventDelegate.userId.
                                        putExtra("userId", userCreatedGroupsAdapterData?.userId)
                                    })
                                }
                            }
                        }
                }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserIntroductionViewMomentHolder -> holder.run {
                // Position 0 is still a moment from the list. The header holder binds it like any
                // moment, then binds the introduction, then the groups.
                val item = getItem(position)
                bind(item, adapterProxy.holderEventDelegate!!.contentExpanded(position))
                bind(userIntroduction)
                bind(userCreatedGroupsAdapterData)
            }
            else -> super.onBindViewHolder(holder, position)

        }
    }

    // Header view holder built on MomentsViewHolder with the profile layout. It hosts the groups
    // RecyclerView and the introduction rows.
    private class UserIntroductionViewMomentHolder(
        parent: ViewGroup, momentsType: MomentsType, delegate: MomentsViewHolder.EventDelegate,
        momentsVoteRecycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
        momentsImageRecycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
        private val userCreatedGroupListAdapter: UserCreatedGroupListAdapter,
        private val userId: Long
    ) : MomentsViewHolder(parent, momentsType, delegate, momentsVoteRecycledViewPool, momentsImageRecycledViewPool, R.layout.layout_moments_user_profile),
            LayoutContainer {

        override val containerView: View = itemView

        init {
            // The groups list gets its adapter once, at creation. Later binds only submit new
            // lists to it.
            containerView.findViewById<RecyclerView>(R.id.listGroups).adapter = userCreatedGroupListAdapter
        }

        fun bind(adapterData: AdapterData?) {
            // The section shows only when the list holds at least one group. Null data or an empty
            // list hides both the button and the list.
            val show = adapterData?.groups?.isNotEmpty() == true
            if (userId == CurrentUser.userId) {
                // When userId matches CurrentUser.userId, the button label is replaced by a fixed
                // text. Otherwise the label is left as it is.
                containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).text = "社群"
            }
            containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore).visibility = if (show) View.VISIBLE else View.GONE
            containerView.findViewById<RecyclerView>(R.id.listGroups).visibility = if (show) View.VISIBLE else View.GONE

            if (show) {
                // The empty-list fallback is never reached here, because show already guarantees a
                // non-empty list.
                userCreatedGroupListAdapter.submitList(adapterData?.groups ?: emptyList())

                // The right arrow appears only when total is above 5, matching the click check in
                // onCreateViewHolder. For example, three listed groups with total 12 get the
                // arrow, while total 4 passes 0 instead of a drawable.
                containerView.findViewById<AppCompatTextView>(R.id.buttonGroupsMore)
                        .setCompoundDrawables(right = if ((adapterData?.total ?: 0) > 5) R.drawable.icon_arrow_right_black else 0)
            }
        }

        /**
         * total is the overall count from the page result, groups is only that page's list, and
         * userId is what the groups screen receives.
         */
        data class AdapterData(
            val total: Int,
            val groups: List<Group>,
            val userId: Long
        )

        /**
         * Fills each introduction row whose source value is non-empty and makes that row visible.
         * This method never hides a row, and a null introduction changes nothing. It returns its
         * argument unchanged.
         */
        fun bind(userIntroduction: UserIntroduction?): UserIntroduction? {
            userIntroduction?.let {
                when(it) {
                    is UserIntroduction.DoctorIntroduction -> {
                        // Doctors put title into tv_job_title, current and former hospital names
                        // into the work rows, and joined disease names into tv_good_at.
                        it.run {
                            if (!TextUtils.isEmpty(nativePlaceName)) {
                                containerView.findViewById<TextView>(R.id.tv_birthplace).text = nativePlaceName
                                containerView.findViewById<LinearLayout>(R.id.ll_birthplace).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(title)) {
                                containerView.findViewById<TextView>(R.id.tv_job_title).text = title
                                containerView.findViewById<LinearLayout>(R.id.ll_job_title).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(placeOfResidenceName)) {
                                containerView.findViewById<TextView>(R.id.tv_work_address).text = placeOfResidenceName
                                containerView.findViewById<LinearLayout>(R.id.ll_work_address).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(languages)) {
                                containerView.findViewById<TextView>(R.id.tv_language).text = languages
                                containerView.findViewById<LinearLayout>(R.id.ll_language).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(graduatedFrom)) {
                                containerView.findViewById<TextView>(R.id.tv_school).text = graduatedFrom
                                containerView.findViewById<LinearLayout>(R.id.ll_school).visibility = View.VISIBLE
                            }
                            // Work years count calendar years only. A start in the current year
                            // gives 0, which is shown as 1, and a start three calendar years back
                            // gives 3. A null startWorkingTime falls back to now and so also shows
                            // 1.
                            if (startWorkingTime != 0L) {
                                val yearNow = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").toInt()
                                val yearStartWorking = TimeUtils.millis2String(startWorkingTime
                                        ?: System.currentTimeMillis(), "yyyy").toInt()
                                val workYears = yearNow - yearStartWorking
                                containerView.findViewById<TextView>(R.id.tv_work_year).text = if (workYears > 0) "${workYears}年" else "1年"
                                containerView.findViewById<LinearLayout>(R.id.ll_work_year).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(hospitalName)) {
                                containerView.findViewById<TextView>(R.id.tv_work_now).text = hospitalName
                                containerView.findViewById<LinearLayout>(R.id.ll_work_now).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(formerHospitalName)) {
                                containerView.findViewById<TextView>(R.id.tv_old_work).text = formerHospitalName
                                containerView.findViewById<LinearLayout>(R.id.ll_old_work).visibility = View.VISIBLE
                            }
                            if (!diseases.isNullOrEmpty()) {
                                // Disease names are joined with commas, so two diseases A and B
                                // become "A,B".
                                containerView.findViewById<TextView>(R.id.tv_good_at).text = diseases?.joinToString(",") { it.diseaseName }
                                containerView.findViewById<LinearLayout>(R.id.ll_good_at).visibility = View.VISIBLE
                            }
                        }
                    }
                    is UserIntroduction.PatientIntroduction -> {
                        // Patients use the rows suffixed 1 for occupation and hobby, and put their
                        // current and former organisations in the same work rows doctors use.
                        it.run {
                            if (!TextUtils.isEmpty(nativePlaceName)) {
                                containerView.findViewById<TextView>(R.id.tv_birthplace).text = nativePlaceName
                                containerView.findViewById<LinearLayout>(R.id.ll_birthplace).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(occupation)) {
                                containerView.findViewById<TextView>(R.id.tv_job_title1).text = occupation
                                containerView.findViewById<LinearLayout>(R.id.ll_job_title1).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(placeOfResidenceName)) {
                                containerView.findViewById<TextView>(R.id.tv_work_address).text = placeOfResidenceName
                                containerView.findViewById<LinearLayout>(R.id.ll_work_address).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(languages)) {
                                containerView.findViewById<TextView>(R.id.tv_language).text = languages
                                containerView.findViewById<LinearLayout>(R.id.ll_language).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(graduatedFrom)) {
                                containerView.findViewById<TextView>(R.id.tv_school).text = graduatedFrom
                                containerView.findViewById<LinearLayout>(R.id.ll_school).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(currentOrg)) {
                                containerView.findViewById<TextView>(R.id.tv_work_now).text = currentOrg
                                containerView.findViewById<LinearLayout>(R.id.ll_work_now).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(formerOrg)) {
                                containerView.findViewById<TextView>(R.id.tv_old_work).text = formerOrg
                                containerView.findViewById<LinearLayout>(R.id.ll_old_work).visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(hobby)) {
                                containerView.findViewById<TextView>(R.id.tv_good_at1).text = hobby
                                containerView.findViewById<LinearLayout>(R.id.ll_good_at1).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            return userIntroduction
        }

    }

}
