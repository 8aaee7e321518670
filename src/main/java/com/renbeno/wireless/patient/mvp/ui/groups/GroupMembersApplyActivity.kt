/*
 * Shows a group's pending join applications in a swipe-to-refresh paged list and lets the user
 * approve or reject each one. Callers open it through start, which passes the GroupDetail extra
 * that onCreate reads back. onCreate wires the toolbar, refresh gesture and adapter, then follows
 * the view model's current listing. Each decision's result marks the activity RESULT_OK and
 * reloads the list.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup

class GroupMembersApplyActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_groups_owned
    internal val viewModel: GroupsViewModel by viewModels()

    companion object {
        fun start(context: Context, groupDetail: GroupDetail) {
            val intent = Intent(context, GroupMembersApplyActivity::class.java)
            // This key must match the one read in onCreate, or the screen returns early and loads
            // nothing.
            intent.putExtra("groups.groupDetail", groupDetail)
            context.startActivity(intent)
        }
    }

    // Approvals go straight through; rejections ask for confirmation first
    private val groupApplyUserAdapter by lazy {
        GroupMembersApplyAdapter { approved, applyUser ->
            if (approved) {
                viewModel.approvedJoinedToGroup(approved, applyUser)
            } else {
                XPopup.Builder(this).asCustom(ConfirmPopup(this, "确定要拒绝TA加入社团") {
                    viewModel.approvedJoinedToGroup(approved, applyUser)
                }).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        findViewById<Toolbar>(R.id.toolbar).title = "新申请成员"

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorAccent)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { viewModel.groupApplyUsers.value?.refresh() }
        findViewById<RecyclerView>(R.id.listGroups).adapter = groupApplyUserAdapter

        // switchMap re-subscribes whenever groupApplyUsers emits a new listing, so the spinner
        // tracks the latest source and shows only while its state is Result.Loading.
        Transformations.switchMap(viewModel.groupApplyUsers) { it.refreshState }.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it is Result.Loading
        })

        Transformations.switchMap(viewModel.groupApplyUsers) { it.pagedList }.observe(this, Observer {
            groupApplyUserAdapter.submitList(it)
        })

        // With no extra, onCreate stops here, so no decision observer is attached and no listing
        // is requested.
        val groupDetail = intent.getParcelableExtra<GroupDetail>("groups.groupDetail") ?: return

        viewModel.approvedJoinedToGroup.observe(this, Observer {
            // The result is set after each approval or rejection, so the caller can tell that
            // membership may have changed.
            setResult(Activity.RESULT_OK)
            viewModel.groupApplyUsers.value?.refresh()
        })

        // This runs last, after every observer is registered.
        viewModel.groupApplyUsers(groupDetail)
    }
}
