/*
 * Shows the user's owned groups and joined groups in two lists, fed by paged data from
 * GroupsViewModel. The view model exposes ownedGroups and joinedGroups as LiveData whose values
 * each carry a pagedList and a refreshState. switchMap re-subscribes whenever a new value is
 * posted, so the lists always track the current one. Pull-to-refresh refreshes both, and the
 * "more" button opens OwnedGroupsActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.activity_groups_my.*

class MyGroupsActivity : BaseActivity() {
    private val viewModel: GroupsViewModel by viewModels()
    internal val ownedGroupListAdapter by lazy { OwnedGroupListAdapter(2) }
    private val myGroupsAdapter by lazy { MyGroupListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Pull-to-refresh only while the app bar is fully expanded
        appbarLayout.addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener {
            // The safe calls skip the refresh if no value has been posted yet.
            viewModel.ownedGroups.value?.refresh()
            viewModel.joinedGroups.value?.refresh()
        }
        buttonMore.setOnClickListener {
            startActivity(Intent(this, OwnedGroupsActivity::class.java))
        }
        listOwnedGroups.adapter = ownedGroupListAdapter
        listMyGroups.adapter = myGroupsAdapter

        Transformations.switchMap(viewModel.ownedGroups) { it.refreshState }
            .observe(this, Observer {
                // Only the owned-groups refresh state drives the spinner. The joined list's
                // loading state is not shown.
                swipeRefresh.isRefreshing = it is Result.Loading
            })

        Transformations.switchMap(viewModel.ownedGroups) { it.pagedList }
            .observe(this, Observer { list ->
                ownedGroupListAdapter.submitList(list) {
                    // Running in the commit callback means itemCount reflects the new list. For
                    // example, 3 items show both the container and the more button, while 2 items
                    // hide the button.
                    ownedGroupsContainer.visibility =
                        if (ownedGroupListAdapter.itemCount > 0) View.VISIBLE else View.GONE
                    buttonMore.visibility = if (list.size > 2) View.VISIBLE else View.GONE
                }
            })

        Transformations.switchMap(viewModel.joinedGroups) { it.pagedList }
            .observe(this, Observer(myGroupsAdapter::submitList))
    }

    // The views used in onCreate come from this layout through the synthetic import.
    override fun getLayoutId(): Int {
        return R.layout.activity_groups_my
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return true
    }
}
