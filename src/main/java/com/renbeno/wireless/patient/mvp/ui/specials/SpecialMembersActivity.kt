/*
 * Shows the members of a specialty and, when no group is passed in, its groups too, so that a
 * non-owner can search, follow or remove members, answer join requests and ask to join. onCreate
 * reads the parcelable extras, attaches two adapters and subscribes to the view model's LiveData
 * results. onSearch and onRefresh push the current search text into the view model, and those
 * observers then render the replies. specialDetails must be present before any adapter or click
 * handler runs, because each of them unwraps it with !!.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import kotlinx.android.synthetic.main.activity_special_members.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SpecialMembersActivity : BaseActivity(), CoroutineScope by MainScope() {

    internal val viewModel: SpecialViewModel by viewModels()

    /**
     * Null when the intent carries no "specialDetails" extra, in which case onCreate stops early
     * and wires nothing.
     */
    internal val specialDetails: SpecialDetails? by lazy {
        intent?.getParcelableExtra<SpecialDetails>("specialDetails")
    }

    /**
     * When present, the screen is scoped to this group: the toolbar shows its name, queries go by
     * group ids and the join button stays hidden.
     */
    private val specialGroup: SpecialGroup? by lazy {
        intent?.getParcelableExtra<SpecialGroup>("specialGroup")
    }

    /**
     * The paged member list. It is first touched in onCreate after the null check; touching it
     * before a valid specialDetails exists would throw.
     */
    private val memberAdapter by lazy {
        val specialDetails = specialDetails!!
        PagedSpecialMemberAdapter(specialDetails, false, viewModel::removeSpecialMember, viewModel::followMember)
    }

    /**
     * The group list adapter. Its apply callback sends the specialty id with the member's userId
     * and the accept flag.
     */
    internal val adapter by lazy {
        val specialDetails = specialDetails!!
        SpecialMemberAdapter(specialDetails, viewModel::followMember, viewModel::removeSpecialMember, applySpecialMember = { specialMember, accept ->
            viewModel.applySpecialMemberRequest(this.specialDetails!!.id, specialMember.userId, accept)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves every view unwired, so only the popup's cancel action leads off
        // the screen.
        if (specialDetails == null) {
            showConfirmPopup(message = "数据发生错误，请稍后再试", onCancelClick = {
                onBackPressed()
            })
            return
        }
        toolbar.title = if (specialGroup != null) specialGroup!!.name else "成员"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        buttonRequestJoin.setOnClickListener {
            viewModel.joinSpecial(specialDetails!!)
        }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // The offset is 0 when the app bar is fully expanded and negative once it collapses, so
        // pull-to-refresh only starts while the bar is fully shown.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })
        swipeRefresh.setOnRefreshListener(::onRefresh)
        listGroupUsers.adapter = adapter
        listMembers.adapter = memberAdapter
        viewModel.specialGroups.observe(this) { result ->
            loading(result) {
                swipeRefresh.isRefreshing = it
            }
            if (result is Result.Success) {
                result.data?.let(adapter::groups)
            }
            failed(result) {
                toast(it.message)
            }
        }
        // switchMap follows whichever member source specialGroupMembers currently holds, so the
        // spinner and the list track the latest query and not an older one.
        viewModel.specialGroupMembers.switchMap {
            it.refreshState
        }.observe(this) {
            swipeRefresh.isRefreshing = it.isLoading()
        }
        viewModel.specialGroupMembers.switchMap {
            it.pagedList
        }.observe(this) {
            memberAdapter.submitList(it)
        }
        viewModel.followMember.observe(this) { result ->
            loading(result) {
                loading.toggle(it)
            }
            if (result is Result.Success) {
                result.data?.let { member ->
                    viewModel.specialGroupMembers.value?.list?.replace(member) {
                        member.userId == it.userId
                    }
                    adapter.onSpecialMemberChanged(member)
                }
            }
            failed(result) {
                toast(it.message)
            }
        }
        viewModel.removeSpecialMember.observe(this) { result ->
            loading(result) {
                loading.toggle(it)
            }
            if (result is Result.Success) {
                result.data?.let { member ->
                    viewModel.specialGroupMembers.value?.list?.remove(member)
                    adapter.onSpecialMemberRemoved(member)
                }
            }
            failed(result) {
                toast(it.message)
            }
        }
        viewModel.applySpecialMemberRequest.observe(this) { result ->
            loading(result) {
                loading.toggle(it)
            }
            if (result is Result.Success) {
                // After a request is answered, the groups reload with the current search text and
                // the member source refreshes, so both lists show the new membership.
                result.data?.let { specialId ->
                    viewModel.specialGroups(specialDetails!!.id, editSearch.text.toString())
                    viewModel.specialGroupMembers.value?.refresh()
                }
            }
            failed(result) {
                toast(it.message)
            }
        }
        viewModel.joinSpecial.observe(this) { result ->
            loading(result) {
                loading.toggle(it)
            }
            if (result is Result.Success) {
                result.data?.let {
                    // The reply carries details with the new join state, and the button is redrawn
                    // from it.
                    setupJoinButton(it)
                    toast("已提交申请，请勿重复提交~")
                }
            }
            failed(result) {
                toast(it.message)
            }
        }
        // The first load goes through onSearch with whatever is in the field, which is empty on a
        // fresh open.
        onSearch()
        setupJoinButton(specialDetails)
        setupSearch()
    }

    private fun onRefresh() {
        // With a group, refresh reissues the group-scoped query. Without one, it reloads the
        // groups and asks the current member source to refresh.
        if (specialGroup != null) {
            viewModel.specialGroupMembers(specialGroup!!.specialtyId!!, specialGroup!!.id!!, editSearch.text.toString())
        } else {
            viewModel.specialGroups(specialDetails!!.id, editSearch.text.toString())
            viewModel.specialGroupMembers.value?.refresh()
        }
    }

    /**
     * Both adapters receive the text as well. The group-scoped branch requires specialtyId and id
     * to be non-null.
     */
    internal fun onSearch() {
        val searchText = editSearch.text.toString()
        adapter.searchText(searchText)
        memberAdapter.searchText(searchText)
        if (specialGroup != null) {
            viewModel.specialGroupMembers(specialGroup!!.specialtyId!!, specialGroup!!.id!!, searchText)
        } else {
            viewModel.specialGroups(specialDetails!!.id, searchText)
            viewModel.specialGroupMembers(specialDetails!!.id, searchText)
        }
    }

    private fun setupSearch() {
        // The debounce waits 300 ms after the last change, so typing "abc" in quick succession
        // triggers one search, not three. The collector runs in MainScope and ends when onDestroy
        // cancels it.
        launch {
            editSearch.textChanges().asFlow().debounce(300).collect {
                onSearch()
            }
        }
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                buttonClear.isVisible = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Returning true consumes the search key action.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            onSearch()
            true
        }
        buttonClear.setOnClickListener {
            // Clearing the field emits a text change, so the debounced search reruns with empty
            // text and afterTextChanged hides this button.
            editSearch.setText("")
        }
    }

    internal fun setupJoinButton(specialDetails: SpecialDetails?) {
        if (specialDetails == null) {
            return
        }
        // join: -1 not joined, 0 request pending, 1 joined
        val join = specialDetails.join
        // Visible for join null, -1 or 0 when no group is set. For example, join = 0 shows a
        // disabled button and join = 1 hides it. The button is enabled only at -1.
        buttonRequestJoin.isVisible = (join ?: 0) < 1 && specialGroup == null
        buttonRequestJoin.isEnabled = join != null && join == -1
        // Only the joinable state (-1) gets the second color. Every other value, null included,
        // uses the first.
        buttonRequestJoin.setTextColor(
            if (join == null || join != -1) {
                Color.parseColor("#999999")
            } else {
                Color.parseColor("#1977f1")
            }
        )
        // Labels map -1 to the join text, 0 to the applied text and 1 to the joined text. Any
        // other value, null included, gives an empty label.
        buttonRequestJoin.text = if (join == null || join != -1) {
            if (join == null || join != 0) {
                if (join == null || join != 1) {
                    ""
                } else "已加入"
            } else "已申请"
        } else {
            "加入团队"
        }
    }

    override fun onDestroy() {
        // Stops the search collector before the views are torn down.
        cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_special_members

    companion object {
        @JvmStatic
        fun start(context: Context, specialDetails: SpecialDetails, specialGroup: SpecialGroup? = null) {
            // Owners (owner == 1) are sent to the manager screen, and this activity never opens
            // for them.
            if (specialDetails.owner == 1) {
                SpecialMembersManagerActivity.start(context, specialDetails, specialGroup)
            } else {
                context.startActivity(
                    Intent(context, SpecialMembersActivity::class.java)
                        .putExtra("specialDetails", specialDetails)
                        .putExtra("specialGroup", specialGroup)
                )
            }
        }
    }
}
