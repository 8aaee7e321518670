/*
 * Shows a profile brief as one scrolling list made of three adapters in a row: an introduction
 * header, the groups the user created, and that user's moments. The factory methods put a user id
 * and a doctor or patient introduction into the fragment arguments. onViewCreated reads them back,
 * attaches the combined adapter, fills the header, then observes the created groups and requests
 * them. Tapping join in the groups adapter calls the view model, and its result either updates the
 * adapter or shows a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.createViewModelLazy
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DoctorIntroductionEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientIntroductionEntity
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsViewModel
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel

@Deprecated("")
class CenterBriefFragment : BaseFragment(R.layout.fragment_me_brief) {

    private val momentsViewModel by createViewModelLazy(MomentsViewModel::class, { viewModelStore }, null, { requireActivity() })

    private val groupsViewModel by createViewModelLazy(GroupsViewModel::class, { viewModelStore }, null, { requireActivity() })

    /**
     * Gives 0 when there are no arguments; both factories also store 0 when they get a null id.
     */
    private val userId: Int by lazy { arguments?.getInt("userId") ?: 0 }

    private val introductionAdapter by lazy { CenterBriefIntroductionAdapter() }

    private val groupsAdapter by lazy { CenterBriefGroupsAdapter({ _, it -> groupsViewModel.joinGroup(it) }) }

    /**
     * The moments list is keyed by the same user id, widened to Long.
     */
    private val momentsAdapter by lazy { MomentsAdapter(momentsViewModel, this, MomentsType.User(userId.toLong())) }

    companion object {

        private const val KEY_INTRODUCTION = "key_introduction"

        fun getDoctorInstance(userId: Int?, introduction: DoctorIntroductionEntity?) = CenterBriefFragment().apply {
            arguments = Bundle().apply {
                putInt("userId", userId ?: 0)
                putSerializable(KEY_INTRODUCTION, introduction)
            }
        }

        fun getPatientInstance(userId: Int?, introduction: PatientIntroductionEntity?) = CenterBriefFragment().apply {
            arguments = Bundle().apply {
                putInt("userId", userId ?: 0)
                putSerializable(KEY_INTRODUCTION, introduction)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Is null when a factory got a null introduction; then neither branch below runs and the
        // header is left unset.
        val introduction = arguments?.getSerializable(KEY_INTRODUCTION)
        view.findViewById<RecyclerView>(R.id.listMoments).apply {
            // The order of the adapters sets the order on screen: header first, then groups, then
            // moments.
            adapter = ConcatAdapter(introductionAdapter, groupsAdapter, momentsAdapter)
        }

        if (introduction is DoctorIntroductionEntity) {
            introductionAdapter.doctorIntroductionEntity = introduction
        } else if (introduction is PatientIntroductionEntity) {
            introductionAdapter.patientIntroductionEntity = introduction
        }

        // Only a Success with non-null data replaces the groups; failed results are ignored here.
        groupsViewModel.mainUserCreatedGroups.observe(this) { result ->
            if (result is Result.Success) {
                result.data?.let { pageable ->
                    groupsAdapter.adapterData =
                        CenterBriefGroupsAdapter.AdapterData(
                            total = pageable.total,
                            groups = pageable.list,
                            userId = userId
                        )
                    
                }
            }
        }
        // Called after the observer is registered, so the observer is in place when this result is
        // posted.
        groupsViewModel.mainUserCreatedGroups(userId)

        groupsViewModel.joinGroup.observe(this) { result ->
            if (result is Result.Success) {
                // The data returned by a successful join goes to setData; failed results show
                // their message.
                result.data?.let(groupsAdapter::setData)
            }
            result failed {
                toast(it.message)
            }
        }

    }

}
