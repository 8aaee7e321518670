/*
 * Shows the paged chat members of one order and lets the user follow a member. Callers open it
 * through start, which stores the order number in the intent, and onCreate asks ChatViewModel for
 * that order's member listing. The swipe spinner and the adapter track the current listing through
 * switchMap. A successful follow replaces the matching member by userId, and a failed one shows
 * its message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.activity_chat_members.*

class ChatMembersActivity : BaseActivity() {

    companion object {
        fun start(context: Context, orderNumber: Long) {
            val intent = Intent(context, ChatMembersActivity::class.java)
            intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            context.startActivity(intent)
        }

        private const val EXTRA_ORDER_NUMBER = "key_order_number"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_members
    }

    internal val viewModel by viewModels<ChatViewModel>()
    // Read once on first use; an intent without the extra yields 0.
    private val orderNumber by lazy {
        intent.getLongExtra(EXTRA_ORDER_NUMBER, 0)
    }
    private val adapter by lazy {
        // A row click passes its user to followUser, and the outcome arrives through the
        // followUser observer in onCreate.
        ChatMembersAdapter { _, user ->
            viewModel.followUser(user)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        swipeRefresh.run {
            setOnRefreshListener {
                // Refreshes whichever listing is current; before the first listing exists the null
                // check makes this do nothing.
                viewModel.assistantChatMembers.value?.refresh()
            }
            setColorSchemeResources(R.color.colorAccent)
        }
        list.run {
            adapter = this@ChatMembersActivity.adapter
        }
        // switchMap moves the observation to each new listing the view model posts, so the spinner
        // never follows an old one.
        viewModel.assistantChatMembers.switchMap { it.refreshState }.observe(this) {
            swipeRefresh.isRefreshing = it.isLoading
        }
        viewModel.assistantChatMembers.switchMap { it.pagedList }
            .observe(this) {
                adapter.submitList(it)
            }

        // Replace the followed member in the current list so its state updates in place
        viewModel.followUser.observe(this) {
            if (it is Result.Success && it.data != null) {
                viewModel.assistantChatMembers.value?.list?.replace(it.data) { data ->
                    data.userId == it.data.userId
                }
            }
            it.failed { exp ->
                toast(exp.message)
            }
        }

        // Runs after every observer above is attached.
        viewModel.assistantChatMembers(orderNumber)
    }
}
