/*
 * Shows a paged, swipe-refreshable list of membership packages for the member type passed in the
 * fragment arguments, and lets the user add, put on, take off, edit or delete packages. The
 * adapter callbacks forward ids to DoctorMembersViewModel. Put/take-off and delete results are
 * observed to toast their message and, on completion, reload the list through refresh(). A
 * successful create opens the settings screen for the new item. The listing must be loaded with
 * doctorMemberShipsHistory(memberType) before refresh() has anything to reload.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.message
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember.Type
import com.renbeno.wireless.patient.mvp.ui.activity.MemberSettingActivity
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.fragment_doctor_member_packages.*

class MemberPackagesFragment :
    BaseFragment(R.layout.fragment_doctor_member_packages) {

    internal val viewModel: DoctorMembersViewModel by viewModels()

    private val memberType: Type by lazy {
        // The non-null cast throws if the fragment was built without the type argument, so
        // instances should come from create().
        arguments?.getParcelable<Type>(EXTRA_TYPE) as Type
    }

    internal val adapter: MemberPackagesAdapter by lazy {
        // Each callback ignores its first argument and passes only the id or item to the view
        // model or settings screen.
        MemberPackagesAdapter(
            { _, id ->
                viewModel.putMember(id)
            },
            { _, id ->
                viewModel.outMember(id)
            },
            { _, item ->
                MemberSettingActivity.actionMemberArea(requireActivity(), item.id)
            },
            { _, id ->
                viewModel.deleteMember(id)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView.isVisible = false
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener { refresh() }
        list.adapter = adapter
        // switchMap follows whichever listing doctorMemberShipsHistory currently holds, so the
        // spinner tracks the latest query after a reload.
        viewModel.doctorMemberShipsHistory.switchMap { it.refreshState }.observe(this) {
            swipeRefresh.isRefreshing = it.isLoading
        }
        viewModel.doctorMemberShipsHistory.switchMap { it.pagedList }.observe(this) {
            // The empty view is updated in the commit callback, after the diff is applied, so
            // itemCount already reflects the new list.
            adapter.submitList(it) { emptyView.isVisible = adapter.itemCount == 0 }
        }
        viewModel.putOrOutMember.observe(this) {
            it.completed {
                toast(it.message)
                refresh()
            }.failed {
                toast(it.message)
            }
        }
        viewModel.deleteMember.observe(this) {
            it.completed {
                toast(it.message)
                refresh()
            }.failed {
                toast(it.message)
            }

        }
        viewModel.createMember.observe(this) {
            when (it) {
                is Result.Success -> if (it.data != null) {
                    MemberSettingActivity.actionMemberArea(
                        requireActivity(),
                        it.data.id,
                        true
                    )
                }
            }
        }
        // Runs after all observers are attached, so they receive the first listing.
        viewModel.doctorMemberShipsHistory(memberType)
        // Only Vip and SuperVip get a label; any other type leaves the button text empty.
        buttonSubmit.text = when (memberType) {
            Type.Vip -> {
                "添加普通会员"
            }
            Type.SuperVip -> {
                "添加超级VIP"
            }
            else -> {
                ""
            }
        }
        buttonSubmit.setOnClickListener {
            viewModel.createMember(memberType)
        }
        buttonPreview.setOnClickListener {
            DoctorMembersActivity.startPreview(requireContext(), Token.userId.toLong(), memberType)
        }
    }

    fun refresh() {
        // Does nothing while no listing has been loaded.
        viewModel.doctorMemberShipsHistory.value?.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, such as after the settings
        // screen closes.
        refresh()
    }

    companion object {
        private const val EXTRA_TYPE = "extra#type"
        fun create(memberType: Type) = MemberPackagesFragment().apply {
            arguments = bundleOf(EXTRA_TYPE to memberType)
        }
    }
}
