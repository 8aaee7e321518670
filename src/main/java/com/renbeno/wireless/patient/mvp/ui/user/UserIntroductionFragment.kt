/*
 * Shows a user's profile as a list of moments in a RecyclerView, with one adapter fed by three
 * view models. create() puts the user id into the arguments, and userId reads it back lazily.
 * eventDelegate passes the user introduction, created groups and join-group LiveData to the
 * adapter. It also forwards the adapter's load and join requests to the view models, so the
 * adapter never holds those view models itself. The adapter is built on first use and attached in
 * onViewCreated, and refresh and pause calls are passed on to it.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsViewModel
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel
import com.renbeno.wireless.patient.utils.Token

class UserIntroductionFragment : Fragment(R.layout.fragment_profile_introduction),
    RefreshFragment {
    companion object {
        /**
         * Stores the id under "userId", the same key the userId property reads.
         */
        fun create(userId: Long): UserIntroductionFragment {
            val fragment = UserIntroductionFragment()
            fragment.arguments = bundleOf("userId" to userId)
            return fragment
        }
    }

    private val userViewModel: UserViewModel by viewModels()
    private val momentsViewModel: MomentsViewModel by viewModels()
    private val groupsViewModel: GroupsViewModel by viewModels()

    // Without arguments the signed-in user's profile is shown
    private val userId: Long by lazy {
        // The fallback runs only when no arguments bundle is set at all.
        arguments?.getLong("userId") ?: Token.userId.toLong()
    }

    /**
     * Lazy, so userId and the view models are resolved only when the adapter first touches the
     * delegate; the delegate's userId is copied once, when the object is built.
     */
    private val eventDelegate: UserProfileMomentsAdapter.EventDelegate by lazy {
        object : UserProfileMomentsAdapter.EventDelegate {
            override val userId: Long = this@UserIntroductionFragment.userId
            override val userIntroduction: LiveData<Result<UserIntroduction>> =
                userViewModel.userIntroduction
            override val userCreatedGroups: LiveData<Result<Pageable<Group>>> =
                groupsViewModel.mainUserCreatedGroups
            override val groupJoined: LiveData<Result<Group>> =
                groupsViewModel.joinGroup

            override fun userIntroduction(userId: Long) {
                userViewModel.userIntroduction(userId)
            }

            override fun userCreatedGroups(userId: Long) {
                groupsViewModel.mainUserCreatedGroups(userId)
            }

            override fun joinGroup(group: Group) {
                groupsViewModel.joinGroup(group)
            }

        }
    }
    /**
     * Held per fragment instance, so a recreated view gets the same adapter again.
     */
    private val momentsAdapter: UserProfileMomentsAdapter by lazy {
        UserProfileMomentsAdapter(
            momentsViewModel,
            eventDelegate,
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the same view that was passed in, since the view exists at this
        // point.
        val listMoments = requireView().findViewById<RecyclerView>(R.id.listMoments)

        listMoments.adapter = momentsAdapter
    }

    /**
     * Reads the lazy adapter, so calling this before onViewCreated still builds the adapter.
     */
    fun onPauseVedio(){
        momentsAdapter.adapterProxy.onPause()
    }

    /**
     * Reloading is left entirely to the adapter.
     */
    override fun onRefresh() {
        momentsAdapter.refresh()
    }
}
