/*
 * Turns a group id and an optional search keyword into a paged LiveData of users who can be
 * invited to that group. Each apply builds a fresh listing, with its own loader bound to that
 * pair, so a new pair restarts paging from key 1.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser

class GroupInviteUsersListing(internal val viewModel: GroupsViewModel) : Function<Pair<Long, String?>, LiveData<*>> {
    override fun apply(it: Pair<Long, String?>): LiveData<*> {
        val (groupId, keywords) = it
        // The loader reads the view model through this listing, which is why the viewModel
        // property is internal.
        val loadPage = GroupInviteUsersPageLoader(groupId, keywords, this)
        return PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                  callback: PageKeyedDataSource.LoadCallback<Int, GroupUser> ->
            loadPage(params, callback)
        }
    }
}
