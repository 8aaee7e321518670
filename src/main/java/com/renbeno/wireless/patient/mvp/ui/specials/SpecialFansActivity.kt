/*
 * Shows a searchable, paged list of the followers of a special passed in through the intent, and
 * lets the user follow or unfollow each of them. onCreate checks that extra, binds the refresh
 * spinner and the list to the view model's current follower listing, then runs the first search.
 * Edits to the search text are debounced and rerun the query, and the adapter highlights the
 * searched text in names. Follow taps go to the view model's followMember, and a successful result
 * replaces the matching member in the loaded list by userId. Coroutines run in the activity's own
 * MainScope, which is cancelled in onDestroy.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.matcherText
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import java.util.regex.Pattern
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_special_fans.*
import kotlinx.android.synthetic.main.item_user_fans.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SpecialFansActivity : BaseActivity(), CoroutineScope by MainScope() {

    val viewModel: SpecialViewModel by viewModels()
    /**
     * Read once on first access; null when the intent has no such extra.
     */
    private val specialDetails: SpecialDetails? by lazy {
        intent?.getParcelableExtra("specialDetails")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = specialDetails
        // With no extra, only the popup is shown and all setup is skipped, so onSearch, which
        // dereferences specialDetails with !!, is never reached with null.
        if (data == null) {
            showConfirmPopup(
                message = "数据发生错误，请稍后再试",
                cancelText = null,
                confirm = {
                    onBackPressed()
                }
            )
            return
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Refreshes whichever listing is current; before the first search there is none, and the
        // pull does nothing.
        swipeRefresh.setOnRefreshListener { viewModel.specialFollowers.value?.refresh() }

        listMembers.adapter = adapter
        // switchMap follows the listing that is current at the time, so every new listing created
        // by onSearch rebinds the spinner and the list without new observers.
        viewModel.specialFollowers.switchMap { it.refreshState }.observe(this) {
            swipeRefresh.isRefreshing = it.isLoading
        }

        viewModel.specialFollowers.switchMap { it.pagedList }.observe(this) {
            adapter.submitList(it)
        }

        viewModel.followMember.observe(this) { result ->
            val loaded = result.loading { loading.toggle(it) }
            // Put the updated member into the current list in place of the old entry
            if (loaded is Result.Success) {
                loaded.data?.let { data -> viewModel.specialFollowers.value?.list?.replace(data) { it.userId == data.userId } }
            }
            loaded.failed { toast(it.message) }
        }

        onSearch()
        setupSearch()
    }

    fun onSearch() {
        // Each call starts a new listing for the special id and current text. The adapter pattern
        // is updated afterwards without a redraw, so rows already on screen keep their old
        // highlighting until they are bound again.
        viewModel.specialFollowers(specialDetails!!.id, editSearch.text.toString())
        adapter.searchText(editSearch.text.toString())
    }

    private fun setupSearch() {
        // Typing "abc" quickly gives one search, 300 ms after the last keystroke. The search key
        // still runs onSearch at once, so a pending debounced search may repeat it.
        launch {
            editSearch.textChanges().asFlow()
                .debounce(300L)
                .collect { onSearch() }
        }

        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while there is non-blank text.
                buttonClear.isVisible = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            onSearch()
            true
        }
        // Clearing changes the text, so the debounced flow reruns the search with an empty query.
        buttonClear.setOnClickListener { editSearch.setText("") }
    }

    /**
     * Created on first use, when it is attached to the list; every follow tap is forwarded to the
     * view model.
     */
    private val adapter: PagedSpecialFansAdapter by lazy { PagedSpecialFansAdapter { viewModel.followMember(it) } }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        // Cancels the debounced collector so it cannot call onSearch after the views are gone.
        cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_special_fans
    }

    private class PagedSpecialFansAdapter(val followUser: (SpecialMember) -> Unit) : PagedListAdapter<SpecialMember, PagedSpecialFansAdapter.ViewHolder>(SpecialMember.Diff) {

        /**
         * Stays null until searchText is first called, which onCreate does through onSearch.
         */
        private var searchTextPattern: Pattern? = null

        class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_fans)), LayoutContainer {

            override val containerView: View = itemView

            /**
             * Returns the member, or null for an empty slot, in which case the views keep whatever
             * they showed before.
             */
            fun bind(item: SpecialMember?, searchTextPattern: Pattern?) = item?.also { member ->
                containerView.imageAvatar.load(member.avatar.toString(), radius = 10.dp)
                containerView.textUserName.text = member.name.orEmpty(member.nickname).matcherText(searchTextPattern)
                containerView.layoutRating.isVisible = false
                containerView.textUserEntity.apply {
                    text = member.diseaseName
                    isVisible = member.diseaseName.isNotEmpty()
                }
                containerView.checkInvite.apply {
                    // The current user's own row has no follow button.
                    isVisible = (member.userId != CurrentUser.userId)
                    // follow == 1 counts as already followed; any other value shows "+ 关注" with
                    // the box checked.
                    isChecked = member.follow != 1
                    text = if (member.follow != 1) "+ 关注" else "已关注"
                }
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent).apply {
                containerView.checkInvite.setOnClickListener {
                    // The position is NO_POSITION while the row is being removed or rebound, and
                    // the click is then ignored.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.also { member ->
                        if (member.follow != 1) {
                            followUser(member)
                        } else {
                            itemView.context.showConfirmPopup(message = "您确定要取消关注吗?", confirm = { followUser(member) })
                        }
                    }
                }
                itemView.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    getItem(bindingAdapterPosition)?.also { member ->
                        it.context.startUserProfileActivity(member.userId)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position), searchTextPattern)
        }

        fun searchText(searchText: String) {
            // quote makes the text match literally, so "a.b" matches only "a.b" and not "axb".
            this.searchTextPattern = Pattern.compile(Pattern.quote(searchText))
        }
    }

    companion object {

        /**
         * The extra key must match the one read in specialDetails, or the activity shows the error
         * popup.
         */
        @JvmStatic
        fun start(context: Context, specialDetails: SpecialDetails) {
            context.startActivity(Intent(context, SpecialFansActivity::class.java)
                    .putExtra("specialDetails", specialDetails))
        }
    }
}
