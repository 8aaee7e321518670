package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.wireless.patient.mvp.model.groups.Group
import kotlinx.coroutines.launch

/** Pager of joined groups' pages, each loaded by [GroupsViewModelJoinedGroupsLambda1] in the view model's scope. */
internal class GroupsViewModelJoinedGroups1(internal val viewModel: GroupsViewModel) :
    (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, Group>) -> Unit {
    override fun invoke(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Group>) {
        viewModel.viewModelScope.launch { GroupsViewModelJoinedGroupsLambda1(this@GroupsViewModelJoinedGroups1, params, callback).run() }
    }
}
