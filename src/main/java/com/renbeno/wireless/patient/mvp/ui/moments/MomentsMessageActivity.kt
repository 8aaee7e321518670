/*
 * Shows a paged list of moment messages: unread ones or all of them, depending on the "unread"
 * intent extra. onCreate wires pull-to-refresh, the clear button and the adapter to the view
 * model. It then follows the current message listing's refresh state and paged list through
 * switchMap, so a newly published listing replaces the old source. A finished clear or read
 * refreshes that listing, and a failure shows a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.os.Bundle
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.MomentMessageAdapter
import kotlinx.android.synthetic.main.activity_moments_message.*

class MomentsMessageActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_moments_message

    private val viewModel by viewModels<MomentsViewModel>()

    private val unread by lazy {
        // Defaults to true, so a launch without the extra shows unread messages.
        intent.getBooleanExtra("unread", true)
    }

    private val adapter by lazy { MomentMessageAdapter(unread) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener { onBackPressed() }
        // 下拉刷新
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        // Before any listing is published the value is null, so the swipe does nothing.
        swipeRefresh.setOnRefreshListener {  viewModel.momentMessages.value?.refresh() }

        // 清除消息
        buttonClear.setOnClickListener { viewModel.clearMessages() }

        list.adapter = adapter

        viewModel.momentMessages.switchMap { it.refreshState }
            .observe(this) { swipeRefresh.isRefreshing = it.isLoading() }

        viewModel.momentMessages.switchMap { it.pagedList }
            .observe(this) { adapter.submitList(it) }

        viewModel.clearMessages.observe(this) {
            it.completed {
                viewModel.momentMessages.value?.refresh()
            }.failed { e ->
                toast(e.message)
            }
        }

        viewModel.readMessages.observe(this) {
            it.completed {
                viewModel.momentMessages.value?.refresh()
            }.failed { e ->
                toast(e.message)
            }
        }

        if (unread) viewModel.unreadMomentMessages() else viewModel.momentMessages()
    }

    override fun onBackPressed() {
        // Only the unread view marks messages read when the user leaves it.
        if (unread) viewModel.readMessages()
        super.onBackPressed()
    }
}
