/*
 * Shows the groups the user owns in a swipe-to-refresh list fed by the view model's groups
 * listing. Whenever that listing changes, the screen follows the new listing's refresh state and
 * paged list, and a swipe asks the current listing to refresh.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

class OwnedGroupsActivity : BaseActivity() {

    private val viewModel: GroupsViewModel by viewModels()

    private val groupsAdapter by lazy { OwnedGroupListAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_groups_owned

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(R.color.colorAccent)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                // Does nothing until groups has emitted a listing, because value is still null.
                viewModel.groups.value?.refresh()
            }

        findViewById<RecyclerView>(R.id.listGroups).adapter = groupsAdapter

        // switchMap drops the previous listing's refresh state when groups emits a new one, so
        // only the current listing drives the spinner.
        Transformations.switchMap(viewModel.groups) { it.refreshState }
            .observe(this, Observer {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it is Result.Loading
            })
        Transformations.switchMap(viewModel.groups) { it.pagedList }
            .observe(this, Observer {
                groupsAdapter.submitList(it)
            })

        // Called only after both observers are attached.
        viewModel.ownedGroups()
    }
}
