/*
 * Shows a paged, searchable list of followers for the SpecialDetails passed in the launching
 * intent, and lets the user invite each one. Typing in the search box (debounced by 300 ms) and
 * the keyboard search action both run onSearch. onSearch hands the query to the adapter and asks
 * SpecialViewModel to load followers for the special's id. specialFollowers holds the current
 * listing: its refreshState drives the swipe spinner, and its pagedList feeds the adapter. Invite
 * results from inviteSpecialMember replace the matching row by userId. Coroutines run in MainScope
 * and are cancelled in onDestroy.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 *    desc   : 专科成员邀请界面
 */
class SpecialInviteMembersActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        const val INTENT_SPECIAL_DETAILS = "specialDetails"

        @JvmStatic
        fun start(context: Context, specialDetails: SpecialDetails) {
            context.startActivity(
                Intent(
                    context,
                    SpecialInviteMembersActivity::class.java
                ).putExtra(INTENT_SPECIAL_DETAILS, specialDetails)
            )
        }
    }

    internal val viewModel by viewModels<SpecialViewModel>()

    /**
     * Null when the extra is absent. onCreate checks this before any view is wired, which is what
     * lets onSearch use !! on it.
     */
    private val specialDetails: SpecialDetails? by lazy {
        intent?.getParcelableExtra<SpecialDetails>(INTENT_SPECIAL_DETAILS)
    }

    private val memberAdapter: PagedSpecialInviteMemberAdapter by lazy {
        PagedSpecialInviteMemberAdapter {
            viewModel.inviteSpecialMember(it)
        }
    }

    override fun getLayoutId() = R.layout.activity_special_invite_members

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips every listener and observer, so onSearch never runs with a missing
        // id; the popup closes the screen.
        if ( specialDetails == null ) {
            showConfirmPopup(
                message = "数据发生错误，请稍后再试",
                onConfirmed = { onBackPressed() }
            )
            return
        }

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        // The offset is 0 when the app bar is fully expanded and negative while it collapses, so
        // pull-to-refresh works only at the top.
        findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = i >= 0
        })

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Does nothing until onSearch has set a listing on specialFollowers.
            viewModel.specialFollowers.value?.refresh()
        }

        findViewById<RecyclerView>(R.id.listMembers).apply {
            adapter = memberAdapter
        }

        // switchMap follows whichever listing is current, so after a new search the spinner tracks
        // that listing's state, not the old one's.
        viewModel.specialFollowers.switchMap { it.refreshState }.observe(this) { state ->
            // 主动刷新请都显示动画，加载更多可以在recycleView中显示
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = state.isLoading
        }

        viewModel.specialFollowers.switchMap { it.pagedList }.observe(this) {
            memberAdapter.submitList(it)
        }

        viewModel.inviteSpecialMember.observe(this) { result ->
            result.loading { show ->
                loading.toggle(show)
            }.success {
                // A null success payload leaves the list untouched.
                it ?: return@success

                // Swaps in the returned member where the userId matches, so the row shows the
                // invite result without reloading the list.
                viewModel.specialFollowers.value?.list?.replace(it) { e ->
                    e.userId == it.userId
                }
            }.failed {
                toast(it.message)
            }
        }

        // Runs the first load with the current box text before the search listeners are attached.
        onSearch()

        setupSearch()
    }

    internal fun onSearch() {
        val searchText = findViewById<AppCompatEditText>(R.id.editSearch).text.toString()
        // The adapter gets the query before the new paged list arrives through the observer.
        memberAdapter.searchText(searchText)
        viewModel.specialFollowers(specialDetails!!.id, searchText)
    }

    private fun setupSearch() {
        launch {
            findViewById<AppCompatEditText>(R.id.editSearch)
                .textChanges()
                .asFlow()
                .debounce(300)
                .collect {
                    onSearch()
                }
        }

        findViewById<AppCompatEditText>(R.id.editSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the text is not blank.
                findViewById<AppCompatImageView>(R.id.buttonClear).isVisible = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }
        })

        findViewById<AppCompatEditText>(R.id.editSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            // Runs the search right away, without waiting for the debounce.
            onSearch()
            // Returning true marks the search action as handled.
            true
        }

        findViewById<AppCompatImageView>(R.id.buttonClear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.editSearch).setText("")
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops the text-change collector launched in setupSearch.
        cancel()
        super.onDestroy()
    }
}
