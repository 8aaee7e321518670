/*
 * Shows recommended groups in a paged, searchable list, lets the user join one, and opens the
 * create-group screen. The view model's groups value holds a Listing, which is switch-mapped
 * twice: its refresh state drives the swipe spinner and its paged list goes to the adapter. Search
 * text is debounced by 200 ms, then sent to the adapter and to recommendGroups. Join results
 * replace the matching item in the current listing, and failures are shown as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.bumptech.glide.Glide
import com.jaeger.library.StatusBarUtil
import com.renbeno.core.extensions.debounce
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import kotlinx.android.synthetic.main.activity_groups_recommend.*

class RecommendGroupsActivity : BaseActivity() {
    private val viewModel: GroupsViewModel by viewModels()

    // Created lazily on first use. The click callback ignores its first argument and asks the view
    // model to join the tapped group; the outcome arrives through the joinGroup observer below.
    private val adapter by lazy {
        RecommendGroupListAdapter { _, group ->
            viewModel.joinGroup(group)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_groups_recommend
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        buttonClear.setOnClickListener {
            editSearch.setText("")
            buttonClear.isGone = true
        }

        Glide.with(this)
            .load(R.drawable.group_recommend_default)
            .into(imageCover)

        // Refresh is enabled only when the app bar is fully expanded (offset 0). When collapsed,
        // the offset is negative, say -120, so a downward drag scrolls content instead of
        // refreshing.
        appbarLayout.addOnOffsetChangedListener(com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { _, offset ->
            swipeRefresh.isEnabled = offset >= 0
        })

        buttonCreate.setOnClickListener {
            Intent(this, CreateGroupActivity::class.java).apply {
                startActivity(this)
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener {
            // Refreshes whichever listing is current. Before the first listing exists this does
            // nothing.
            viewModel.groups.value?.refresh()
        }

        listGroups.adapter = adapter
        // Because of switchMap, each new Listing replaces the previous source, so the spinner
        // follows only the latest listing.
        viewModel.groups.switchMap<Listing<Group>, Result<*>> {
            it.refreshState
        }.observe(this) { result ->
            swipeRefresh.isRefreshing = result is Result.Loading
        }
        viewModel.groups.switchMap<Listing<Group>, PagedList<Group>> {
            it.pagedList
        }.observe(this) {
            adapter.submitList(it) {
                // Runs after the diff is committed, so itemCount reflects the new list.
                emptyView.isVisible = adapter.itemCount == 0
            }
        }
        // Initial load with an empty query.
        viewModel.recommendGroups("")

        viewModel.joinGroup.observe(this) { result ->
            // Put the updated group in place of the one with the same id
            if (result is Result.Success && result.data != null) {
                viewModel.groups.value?.list?.replace(result.data) { item ->
                    result.data.id == item.id
                }
            }
            result.failed {
                toast(it.message)
            }
        }

        editSearch
            .textChanges()
            .debounce(200)
            .observe(this) {
                // The clear button shows only while the text is non-empty.
                buttonClear.isGone = !it.isNotEmpty()
                adapter.searchText(it.toString())
                viewModel.recommendGroups(it.toString())
            }
    }
}
