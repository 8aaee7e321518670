/*
 * Shows the members of one specialty and lets the user follow, remove or accept them. With no
 * group extra it shows the specialty's groups plus all its members; with a group it shows only
 * that group's members. Intent extras are read lazily. Two adapters forward user actions to
 * SpecialViewModel, and the activity observes the LiveData results to update rows, toggle a
 * loading view or toast failures. Search text, swipe refresh, a result from SpecialGroupActivity
 * and SpecialGroupUpdated events all lead to reloading groups or rebuilding or refreshing the
 * paged member listing. Text changes are collected in a main-thread coroutine scope that is
 * cancelled in onDestroy.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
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
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import kotlinx.android.synthetic.main.activity_special_members_manager.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class SpecialMembersManagerActivity : BaseActivity(), CoroutineScope by MainScope() {
    private val viewModel by viewModels<SpecialViewModel>()
    /**
     * Null when the extra is missing. onCreate returns early in that case, so the later !! uses
     * rely on that check.
     */
    private val specialDetails: SpecialDetails? by lazy {
        intent?.getParcelableExtra<SpecialDetails>("specialDetails")
    }
    private val specialGroup: SpecialGroup? by lazy {
        intent?.getParcelableExtra<SpecialGroup>("specialGroup")
    }
    override fun getLayoutId(): Int = R.layout.activity_special_members_manager

    private val memberAdapter by lazy {
        PagedSpecialMemberAdapter(
            specialDetails!!,
            specialGroup?.id == -1L,
            { viewModel.removeSpecialMember(it) },
            { viewModel.followMember(it) }
        )
    }
    /**
     * Backs the group list. Accept or reject passes the specialty id and the member's user id.
     * Tapping a group opens SpecialGroupActivity with request code 1, which onActivityResult
     * matches.
     */
    private val adapter by lazy {
        val details = specialDetails!!
        SpecialMemberAdapter(
            details,
            { viewModel.followMember(it) },
            { viewModel.removeSpecialMember(it) },
            { specialMember, accept ->
                viewModel.applySpecialMemberRequest(
                    details.id,
                    specialMember.userId,
                    accept
                )
            },
            { group ->
                SpecialGroupActivity.startForResult(this, details, group, 1)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other code or a cancelled result goes to the base class. A success reuses the event
        // handler, passing the SpecialGroupUpdated object directly.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            specialGroupUpdated(SpecialGroupUpdated)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * EventBus handler. It reloads groups with the current search text and refreshes the existing
     * member listing. If no listing exists yet, the refresh call is skipped.
     */
    @Subscribe
    fun specialGroupUpdated(data: SpecialGroupUpdated) {
        val specialtyId = specialDetails!!.id
        val search = editSearch.text.toString()
        viewModel.specialGroups(specialtyId, search)
        viewModel.specialGroupMembers.value?.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The popup has no cancel button, and dismissing it leaves the screen. The return skips
        // all view and observer setup.
        if (specialDetails == null) {
            showConfirmPopup(message = "数据发生错误，请稍后再试", cancelText = null, dismissListener = {
                onBackPressed()
            })
            return
        }
        toolbar.title = if (specialGroup?.id == -1L) "新申请成员" else "成员管理"
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Inviting members and creating groups are offered only in whole-specialty mode.
        buttonRequestMember.visibility = if (specialGroup != null) View.GONE else View.VISIBLE
        buttonCreateGroup.visibility = if (specialGroup != null) View.GONE else View.VISIBLE
        buttonRequestMember.setOnClickListener {
            SpecialInviteMembersActivity.start(this, specialDetails!!)
        }
        buttonCreateGroup.setOnClickListener {
            SpecialGroupSelectionMembersActivity.start(this, specialDetails!!)
        }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // The offset is 0 only when the app bar is fully expanded and negative while it collapses.
        // For example, at -120 pull-to-refresh is disabled so it doesn't fight the scroll.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })
        swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        listGroupUsers.adapter = adapter
        listMembers.adapter = memberAdapter

        viewModel.specialGroups.observe(this, Observer {
            it.loading {
                swipeRefresh.isRefreshing = it
            }.success {
                if (it != null) {
                    adapter.groups(it)
                }
            }.failed {
                toast(it.message)
            }
        })
        viewModel.followMember.observe(this, Observer {
            it.loading {
                loading.toggle(it)
            }.success {
                if (it != null) {
                    // The updated member replaces the entry with the same userId in the loaded
                    // page data, and the group adapter gets the same change.
                    viewModel.specialGroupMembers.value?.list?.replace(it) { member ->
                        it.userId == member.userId
                    }
                    adapter.onSpecialMemberChanged(it)
                }
            }.failed {
                toast(it.message)
            }
        })
        viewModel.removeSpecialMember.observe(this, Observer {
            it.loading {
                loading.toggle(it)
            }.success {
                if (it != null) {
                    viewModel.specialGroupMembers.value?.let { listing ->
                        listing.list?.remove(it)
                    }
                    adapter.onSpecialMemberRemoved(it)
                }
            }.failed {
                toast(it.message)
            }
        })
        viewModel.applySpecialMemberRequest.observe(this, Observer {
            it.loading {
                loading.toggle(it)
            }.success {
                // Accepting or rejecting an application changes both groups and members, so both
                // are reloaded, as after a group update.
                if (it != null) {
                    val specialtyId = specialDetails!!.id
                    val search = editSearch.text.toString()
                    viewModel.specialGroups(specialtyId, search)
                    viewModel.specialGroupMembers.value?.refresh()
                }
            }.failed {
                toast(it.message)
            }
        })
        // switchMap follows whichever listing the view model currently holds. Each
        // specialGroupMembers(...) call in onRefresh or onSearch rewires these observers to the
        // new listing's refresh state and paged list.
        viewModel.specialGroupMembers.switchMap { it.refreshState }
            .observe(this, Observer {
                swipeRefresh.isRefreshing = it.isLoading()
            })
        viewModel.specialGroupMembers.switchMap { it.pagedList }
            .observe(this, Observer {
                memberAdapter.submitList(it)
            })
        onSearch()
        setupSearch()
    }

    /**
     * With a group, the member listing is rebuilt. Without one, groups are reloaded and the
     * current member listing is refreshed in place.
     */
    private fun onRefresh() {
        val search = editSearch.text.toString()
        specialGroup?.let {
            viewModel.specialGroupMembers(it.specialtyId!!, it.id, search)
        }
        if (specialGroup == null) {
            viewModel.specialGroups(specialDetails!!.id, search)
            viewModel.specialGroupMembers.value?.refresh()
        }
    }

    /**
     * The search text goes to both adapters before loading. In whole-specialty mode, members are
     * requested by specialty id alone, without a group id.
     */
    private fun onSearch() {
        val search = editSearch.text.toString()
        adapter.searchText(search)
        memberAdapter.searchText(search)
        specialGroup?.let {
            viewModel.specialGroupMembers(it.specialtyId!!, it.id, search)
        }
        if (specialGroup == null) {
            viewModel.specialGroups(specialDetails!!.id, search)
            viewModel.specialGroupMembers(specialDetails!!.id, search)
        }
    }

    private fun setupSearch() {
        launch {
            // Typing "abc" quickly triggers a single onSearch, 300 ms after the last keystroke.
            editSearch.textChanges().asFlow()
                .debounce(300L)
                .collect {
                    onSearch()
                }
        }
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank text, including spaces only, hides the clear button.
                buttonClear.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The keyboard search action searches at once, without waiting for the debounce, and
        // returns true to consume the event.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            onSearch()
            true
        }
        buttonClear.setOnClickListener {
            // Clearing the text fires the text watcher and the debounced search, so the list
            // reloads unfiltered.
            editSearch.setText("")
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops the text-change collector before the views go away.
        cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, specialDetails: SpecialDetails, group: SpecialGroup? = null) {
            val intent = Intent(context, SpecialMembersManagerActivity::class.java)
                .putExtra("specialDetails", specialDetails)
                .putExtra("specialGroup", group)
            context.startActivity(intent)
        }
    }
}
