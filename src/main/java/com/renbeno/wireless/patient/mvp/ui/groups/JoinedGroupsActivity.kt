/*
 * Shows the groups the user has joined as a paged list with pull-to-refresh. The view model's
 * groups LiveData holds a Listing, and its refresh state and paged list both feed this screen.
 * Tapping an item asks for confirmation, then sends a changed copy of that group to joinGroup.
 * When joinGroup succeeds, the current listing is refreshed; when it fails, a toast is shown.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.switchMap
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import kotlinx.android.synthetic.main.activity_groups_joined.*

/**
 * 已加入的社群列表页面
 */
class JoinedGroupsActivity : BaseActivity() {

    private val viewModel: GroupsViewModel by viewModels()

    // The adapter is created lazily, on first use, so its click lambda can reach the view model.
    // The popup only calls joinGroup after the user confirms.
    private val groupsAdapter: JoinedGroupListAdapter by lazy {
        JoinedGroupListAdapter {
            XPopup.Builder(this@JoinedGroupsActivity)
                    .asCustom(ConfirmPopup(this@JoinedGroupsActivity, "确定退出该社群吗") {
                        //确认退出 加入
                        viewModel.joinGroup(it.copy(joined = true))
                    })
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener {
            viewModel.groups.value?.refresh()
        }
        listGroups.adapter = groupsAdapter
        // switchMap re-targets the observer each time groups emits a new Listing. The spinner
        // stays visible only while that listing's refresh state is Loading.
        viewModel.groups.switchMap(Listing<Group>::refreshState).observe(this) {
            swipeRefresh.isRefreshing = it is Result.Loading
        }
        viewModel.groups.switchMap(Listing<Group>::pagedList).observe(this) {
            groupsAdapter.submitList(it)
        }

        viewModel.joinGroup.observe(this) {
            // The when has no else branch, so Loading and any other result are ignored.
            when (it) {
                is Result.Success -> viewModel.groups.value?.refresh()
                is Result.Error -> toast("发生错误，请稍后再试")
            }
        }
        // Asks for the joined groups last, after every observer above is registered.
        viewModel.joinedGroups()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_groups_joined
    }
}
