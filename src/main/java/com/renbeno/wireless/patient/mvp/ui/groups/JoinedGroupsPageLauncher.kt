package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.wireless.patient.mvp.model.groups.Group
import kotlinx.coroutines.launch

/** Pager of joined groups' pages, each loaded by [JoinedGroupsPageRequest] in the view model's scope. */
internal class JoinedGroupsPageLauncher(internal val viewModel: GroupsViewModel) :
    (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, Group>) -> Unit {
    override fun invoke(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Group>) {
        viewModel.viewModelScope.launch { JoinedGroupsPageRequest(this@JoinedGroupsPageLauncher, params, callback).run() }
    }
}
