/*
 * Lists users to invite, in one of two modes chosen by whether the intent carries a
 * "groups.groupDetail" parcel. Without it, the screen pages through the user's follows, lets rows
 * be ticked into a shared list, and returns that list as the "invitedUsers" result on save. With
 * it, the screen pages invite candidates for that group, sends an invite for each tapped row, and
 * reruns the query on a keyboard search action. In both modes the swipe-refresh spinner follows
 * the paged source's refresh state, observed through switchMap so that a newly created source
 * replaces the old one.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.android.synthetic.main.activity_group_invite.*

class GroupInviteActivity : BaseActivity() {

    private var groupDetail: GroupDetail? = null

    private val viewModel: GroupsViewModel by viewModels()

    // Attached only in group mode, where groupDetail is already set before any row can be tapped;
    // the tap requires the group id to be non-null.
    private val groupInviteUserAdapter by lazy {
        GroupInviteUserAdapter {
            viewModel.inviteUser(groupDetail?.id!!, it.id)
        }
    }

    // Follow mode replaces this list with the incoming extra, so the fans adapter and the save
    // result work on the same list object.
    private var invitedUsers = ArrayList<UserFans>();

    // The callback relabels the save button with the current count: three picked users give
    // "确定(3)", and none gives plain "确定".
    private val groupInviteUserFansAdapter by lazy {
        GroupInviteUserFansAdapter(invitedUsers, inviteUser = {
            val size = if (invitedUsers.size > 0) "(${invitedUsers.size})" else ""
            buttonSave.text = "确定${size}";
        })
    }


    override fun getLayoutId(): Int = R.layout.activity_group_invite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        val groupDetailParcelable = intent.getParcelableExtra<GroupDetail>("groups.groupDetail");
        if (groupDetailParcelable == null) {
            //选择关注的人，不是直接对某个群组加入某个人。
            editSearch.isVisible = false
            //选择某个关注的人
            swipeRefresh.setOnRefreshListener { viewModel.userFollows.value?.refresh() }
            //构造一个invite的人数
            invitedUsers = intent.getParcelableArrayListExtra<UserFans>("invitedUsers") ?: ArrayList<UserFans>()
            buttonSave.isVisible = true;
            buttonSave.text = "确定${if (invitedUsers.size > 0) "(${invitedUsers.size})" else ""}"
            buttonSave.setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().also { intent -> intent.putExtra("invitedUsers", invitedUsers) })
                finish();
            };
            // The lazy adapter is first read here, after invitedUsers was reassigned, so it binds
            // to the incoming list; an earlier read would bind the empty initial list.
            listInviteUser.adapter = groupInviteUserFansAdapter
            viewModel.userFollows.switchMap { it.refreshState }.observe(this) {
                swipeRefresh.isRefreshing =
                        it is Result.Loading
            }

            viewModel.userFollows.switchMap { it.pagedList }.observe(this) {
                groupInviteUserFansAdapter.submitList(it)
            }
            viewModel.userFollows();
            // Returning here keeps all group-mode observers and listeners from being set up.
            return;
        }
        this.groupDetail = groupDetailParcelable
        swipeRefresh.setOnRefreshListener { viewModel.groupInviteUsers.value?.refresh() }
        listInviteUser.adapter = groupInviteUserAdapter

        viewModel.groupInviteUsers.switchMap { it.refreshState }.observe(this) {
            swipeRefresh.isRefreshing =
                    it is Result.Loading
        }

        viewModel.groupInviteUsers.switchMap { it.pagedList }.observe(this) {
            groupInviteUserAdapter.submitList(it)
        }

        // On success the candidate list is reloaded and RESULT_OK is set without closing the
        // screen; on failure the error message is shown as a toast.
        viewModel.inviteUser.observe(this) {
            it.completed {
                viewModel.groupInviteUsers.value?.refresh()
                setResult(Activity.RESULT_OK)
            }.failed {
                toast(it.message)
            }
        }

        editSearch.setOnEditorActionListener { v, actionId, event ->
            val q = editSearch.text?.trim().toString();
            // Other editor actions return false, so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.groupInviteUsers(groupDetail!!.id ?: 0L, q);
                KeyboardUtils.hideSoftInput(this);
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The initial load uses an empty query; a group without an id falls back to 0.
        viewModel.groupInviteUsers(groupDetail!!.id ?: 0L, "")
    }
}
