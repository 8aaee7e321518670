/*
 * Shows a pull-to-refresh, paged list of outpatient orders for one type string read from the
 * fragment arguments. The view model's orderOutpatients holds the current listing, and onCreate
 * follows both its paged list and its refresh state through switchMap. onResume asks the view
 * model for that type each time the fragment resumes.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.isLoading
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.fragment_member_outpatient_list.*

class MemberOutpatientListFragment : BaseFragment(R.layout.fragment_member_outpatient_list) {

    private val viewModel: OutpatientViewModel by viewModels()

    private val type: String by lazy { arguments?.getString("type") ?: "" }

    internal val adapter: MemberOutpatientListAdapter by lazy {
        MemberOutpatientListAdapter(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.orderOutpatients.switchMap { it.pagedList }.observe(this) {
            adapter.submitList(it) {
                // Runs after submitList commits, so itemCount already counts the new list.
                emptyView.isVisible = adapter.itemCount == 0
            }
        }

        viewModel.orderOutpatients.switchMap { it.refreshState }.observe(this) {
            // The spinner shows only while the refresh state is loading.
            swipeRefresh.isRefreshing = it.isLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.adapter = adapter
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Before any listing exists the value is null and the swipe does nothing.
        swipeRefresh.setOnRefreshListener { viewModel.orderOutpatients.value?.refresh() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume.
        viewModel.orderOutpatients(type)
    }

    companion object {

        private fun getFragment(type: String) = MemberOutpatientListFragment().apply {
            // Kept in arguments so the type survives fragment recreation.
            arguments = bundleOf("type" to type)
        }

        //已交费
        fun createPaidFragment() = getFragment("paid")

        //生效中
        fun createEffectiveFragment() = getFragment("effective")

        //已完成
        fun createCompletedFragment() = getFragment("allComplete")
    }
}
