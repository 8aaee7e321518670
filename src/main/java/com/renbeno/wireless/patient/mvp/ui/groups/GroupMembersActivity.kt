/*
 * Shows a group's members and, for the group founder, its pending join applicants, both as paged
 * lists from GroupsViewModel. Each listing LiveData holds an object exposing pagedList,
 * refreshState, a mutable list and refresh(). onCreate registers observers first, then reads the
 * GroupDetail extra, builds the member adapter and only then asks the view model to load. Approve,
 * remove and follow results trigger refreshes, and remove or follow success records RESULT_OK for
 * the caller.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.switchMap
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_group_members.*

class GroupMembersActivity : BaseActivity() {
    // Assigned in onCreate only when the intent carries a GroupDetail, because it needs the
    // founder and the isFounder flag.
    private lateinit var groupMembersAdapter: GroupMembersAdapter
    val viewModel: GroupsViewModel by viewModels()
    val groupApplyUserAdapter: GroupMembersApplyAdapter by lazy {
        // Forwards the agree flag and applicant to the view model; the approvedJoinedToGroup
        // observer below reacts to the outcome.
        GroupMembersApplyAdapter(2) { agree, applyUser ->
            viewModel.approvedJoinedToGroup(agree, applyUser)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh works only when the app bar is fully expanded (offset 0); once it
        // collapses the offset turns negative and the gesture is disabled.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout, verticalOffset: Int ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })
        // switchMap follows whichever listing the view model currently publishes, so the spinner
        // tracks the latest load.
        viewModel.groupMembers.switchMap { it.refreshState }.observe(this) {
            swipeRefresh.isRefreshing = it is Result.Loading
        }
        viewModel.groupMembers.switchMap { it.pagedList }.observe(this) {
            groupMembersAdapter.submitList(it)
        }
        viewModel.groupApplyUsers.switchMap { it.pagedList }
            .observe(this) {
                // Visibility is set in the commit callback, after the diff is applied, so
                // itemCount already reflects the new list; with 3 applicants both the container
                // and the more button show.
                groupApplyUserAdapter.submitList(it) {
                    applyMembersContainer.visibility = if (groupApplyUserAdapter.itemCount > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // "more" is only needed when there are more than two applicants
                    buttonMore.visibility = if (it.size > 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        // Approval changes both lists, so both are reloaded whatever the result type.
        viewModel.approvedJoinedToGroup.observe(this) {
            viewModel.groupApplyUsers.value?.refresh()
            viewModel.groupMembers.value?.refresh()
        }
        // Errors toast the message; success reloads members and records RESULT_OK.
        viewModel.removeUserFromGroup.observe(this) {
            if (it is Result.Error) {
                toast(it.message)
            }
            if (it is Result.Success) {
                viewModel.groupMembers.value?.refresh()
                setResult(Activity.RESULT_OK)
            }
        }
        viewModel.followUser.observe(this) {
            if (it is Result.Error) {
                toast(it.message)
            }
            if (it is Result.Success) {
                viewModel.groupMembers.value?.refresh()
                setResult(Activity.RESULT_OK)
            }
        }
        // Resubmitted applicant pages appear without change animations.
        listGroupApplyUsers.itemAnimator = null
        listGroupApplyUsers.adapter = groupApplyUserAdapter
        val groupDetail = intent.getParcelableExtra<GroupDetail>("groups.groupDetail")
        if (groupDetail != null) {
            // The stored user id is converted to Long to match founderUid.
            val isFounder = groupDetail.founderUid == Token.userId.toLong()
            buttonMore.setOnClickListener {
                val intent = Intent(this, GroupMembersApplyActivity::class.java)
                intent.putExtra("groups.groupDetail", groupDetail)
                startActivityForResult(intent, REQUEST_CODE_MEMBERS_CHANGED)
            }
            groupMembersAdapter = GroupMembersAdapter(
                groupDetail.founder,
                isFounder,
                { _, item ->
                    viewModel.groupMembers.value?.list?.remove(item)
                    // The row is dropped locally before the request, so it vanishes immediately; a
                    // null group id is sent as 0.
                    viewModel.removeUserFromGroup(groupDetail.id ?: 0L, item.id)
                }
            ) { position, item ->
                viewModel.groupMembers.value?.list?.set(
                    position,
                    item.copy(concerned = item.concerned?.not())
                )
                // The concerned flag is flipped in the list before the request (null stays null),
                // so the row updates at once.
                viewModel.followUser(item)
            }
            listGroupMembers.adapter = groupMembersAdapter
            // Only the founder loads applicants, and only then does pull-to-refresh reload both
            // lists.
            if (isFounder) {
                viewModel.groupApplyUsers(groupDetail)
                viewModel.groupMembers(groupDetail)
                swipeRefresh.setOnRefreshListener {
                    viewModel.groupApplyUsers.value?.refresh()
                    viewModel.groupMembers.value?.refresh()
                }
            } else {
                viewModel.groupMembers(groupDetail)
                swipeRefresh.setOnRefreshListener {
                    viewModel.groupMembers.value?.refresh()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both lists are reloaded after the applicant screen reports a change.
        if (requestCode == REQUEST_CODE_MEMBERS_CHANGED && resultCode == Activity.RESULT_OK) {
            viewModel.groupApplyUsers.value?.refresh()
            viewModel.groupMembers.value?.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_members
    }

    companion object {
        /**
         * Identifies the return from GroupMembersApplyActivity in onActivityResult.
         */
        private const val REQUEST_CODE_MEMBERS_CHANGED = 8811
        fun start(context: Context, groupDetail: GroupDetail) {
            val intent = Intent(context, GroupMembersActivity::class.java)
            // Uses the same extra key that onCreate reads.
            intent.putExtra("groups.groupDetail", groupDetail)
            context.startActivity(intent)
        }
    }
}
