/*
 * Shows a searchable, paged list of users tied to the disease id passed in the intent, and lets
 * the viewer follow or unfollow each listed doctor. The activity asks IndexViewModel for a listing
 * through diseaseLikeUsers(id, query), then observes that listing's refresh state and paged list
 * through switchMap, so each new listing replaces the sources of the one before it. Follow taps go
 * from RatingUsersAdapter's callback into viewModel.followDoctor. A successful result patches the
 * matching row of the current list by userId. Each edit in the search box requests the listing
 * again with the new text.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_index_search_doctors_rating_users.*
import kotlinx.android.synthetic.main.item_main_index_search_doctors_rating_users.*

class IndexSearchDoctorRatingUsersActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_index_search_doctors_rating_users

    internal val viewModel: IndexViewModel by viewModels()

    // Read on first use and falls back to 0 when the extra is absent.
    private val diseaseId by lazy { intent.getLongExtra("diseaseId", 0) }

    internal val adapter by lazy {
        // Null items are dropped here, so followDoctor only ever receives a real Doctor.
        RatingUsersAdapter {
            if (it != null) {
                viewModel.followDoctor(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener {
            // Refreshes whichever listing is current; if none has been set yet, the safe call does
            // nothing.
            viewModel.diseaseLikeUsers.value?.refresh()
        }
        list.adapter = adapter
        // switchMap re-subscribes whenever diseaseLikeUsers emits, so the spinner follows only the
        // latest search and never a stale one.
        viewModel.diseaseLikeUsers
            .switchMap { it.refreshState }
            .observe(this, { result -> swipeRefresh.isRefreshing = result.isLoading() })
        viewModel.diseaseLikeUsers
            .switchMap { it.pagedList }
            .observe(
                this,
                { pagedList ->
                    adapter.submitList(pagedList) {
                        // This runs in submitList's commit callback, after the diff has been
                        // applied, so itemCount already reflects the new list.
                        emptyView.isVisible = adapter.itemCount == 0
                    }
                }
            )
        // The first request uses an empty search string; later requests come from the text
        // watcher.
        viewModel.diseaseLikeUsers(diseaseId, "")
        viewModel.followDoctor.observe(
            this,
            { result ->
                result.loading { loading.toggle(it) }
                // The returned doctor replaces the row with the same userId, so its follow state
                // updates without reloading the page.
                if (result is Result.Success && result.data != null) {
                    val doctor = result.data!!
                    viewModel.diseaseLikeUsers.value?.list?.replace(doctor) { it.userId == doctor.userId }
                }
                result.failed { toast(it.message) }
            }
        )
        editSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                // Clearing the text through buttonClear also reaches here, so clearing both hides
                // the button and reissues the request with an empty query.
                override fun afterTextChanged(s: Editable?) {
                    buttonClear.isVisible = s?.isNotEmpty() == true
                    viewModel.diseaseLikeUsers(diseaseId, s.toString())
                }
            }
        )
        buttonClear.setOnClickListener {
            editSearch.setText("")
        }
    }

    // Rows are diffed with Doctor.Diff, and the follow action is delegated to the followUser
    // callback supplied by the activity.
    internal class RatingUsersAdapter(
        private val followUser: (Doctor?) -> Unit
    ) : PagedListAdapter<Doctor, RatingUsersAdapter.ViewHolder>(Doctor.Diff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent).apply {
                itemView.setOnClickListener {
                    // NO_POSITION means the holder is no longer bound, for example while its row
                    // is being removed, so the click is ignored.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    it.context.startUserProfileActivity(
                        getItem(bindingAdapterPosition)?.userId ?: 0
                    )
                }
                buttonConcerned.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.apply {
                        // Unfollowing asks for confirmation first. The popup's action re-reads the
                        // position, because the row may have moved or gone while the popup was
                        // open. Following calls the callback directly.
                        if (concerned == true) {
                            it.context.showConfirmPopup(
                                content = "您确定要取消关注吗？",
                                okAction = { if (bindingAdapterPosition != RecyclerView.NO_POSITION) followUser(getItem(bindingAdapterPosition)) }
                            )
                        } else {
                            followUser(getItem(bindingAdapterPosition))
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.inflate(R.layout.item_main_index_search_doctors_rating_users)
        ), LayoutContainer {
            override val containerView: View = itemView

            /**
             * A null item leaves the views as they were and returns null.
             */
            fun bind(item: Doctor?) = item?.apply {
                imageAvatar.load(avatar.toString(), isCircle = true)
                // Falls back to nickname when name is null or empty.
                textName.text = if (name.isNullOrEmpty()) nickname else name
                textHospital.text = specialty
                textHospital.isVisible = !specialty.isNullOrEmpty()
                // The follow button is hidden on the signed-in user's own row.
                buttonConcerned.isVisible = userId != CurrentUser.userId
                // A null concerned value is handled like false and gets the not-followed style.
                if (concerned == true) {
                    buttonConcerned.strokeColor = Color.parseColor("#dcdcdc")
                    buttonConcerned.setCardBackgroundColor(Color.WHITE)
                    checked.isChecked = true
                    checked.text = "已关注"
                    checked.setCompoundDrawables(left = 0)
                } else {
                    buttonConcerned.strokeColor = Color.TRANSPARENT
                    buttonConcerned.setCardBackgroundColor(Color.parseColor("#1977f1"))
                    checked.isChecked = false
                    checked.text = "关注"
                    checked.setCompoundDrawables(R.drawable.icon_doctor_team_add)
                }
            }
        }
    }
}
