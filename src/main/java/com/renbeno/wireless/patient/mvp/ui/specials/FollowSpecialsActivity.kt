/*
 * Shows a searchable, paged list of the specials a given user follows, with a follow toggle on
 * each row. The user id comes from the intent extra set by start. A search starts in three ways:
 * the initial call at the end of onCreate, text changes (debounced 300 ms) and the IME search
 * action. Each one runs onSearch, which passes the user id and text to
 * viewModel.followSpecialsPaging and gives the same text to the adapter for name highlighting. A
 * row toggle calls viewModel.followSpecial, and a successful result replaces the item with the
 * same id in the current list.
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

import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.matcherText
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.user.UserViewModel

import java.util.regex.Pattern

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_follow_specials.*
import kotlinx.android.synthetic.main.item_user_fans.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Coroutines launched here run on the main thread, and onDestroy cancels them, which stops the
 * search collector.
 */
class FollowSpecialsActivity : BaseActivity(), CoroutineScope by MainScope() {
    override fun getLayoutId(): Int = R.layout.activity_follow_specials
    internal val viewModel by viewModels<UserViewModel>()

    /**
     * Falls back to 0 when the extra is missing.
     */
    @get:JvmName("userIdExtra") private val userId by lazy { intent.getIntExtra("userId", 0) }
    private val adapter by lazy {
        // Both a plain follow and a confirmed unfollow go to the same view-model call; the adapter
        // decides only whether to ask for confirmation first.
        PagedFollowSpecialAdapter { user ->
            viewModel.followSpecial(user)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, userId: Int) {
            context.startActivity(
                Intent(context, FollowSpecialsActivity::class.java)
                    .putExtra("userId", userId)
            )
        }
    }

    private class PagedFollowSpecialAdapter(private val followSpecial: (user: SpecialDetails.Simple) -> Unit) :
        PagedListAdapter<SpecialDetails.Simple, PagedFollowSpecialAdapter.ViewHolder>(SpecialDetails.Simple.Diff) {
        /**
         * Stays null until the first searchText call; bind passes it to matcherText for each name.
         */
        private var searchTextPattern: Pattern? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(parent)
            // Listeners are set once per holder, so the position is read when the click happens
            // rather than when the row was bound.
            holder.checkInvite.setOnClickListener {
                // NO_POSITION means the row was removed or is waiting for layout, so a click then
                // is ignored.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // getItem returns null for pages that have not loaded yet, and the click does
                // nothing then.
                getItem(holder.bindingAdapterPosition)?.let { user ->
                    if (user.follow == 1) {
                        // Unfollowing asks for confirmation first
                        holder.itemView.context.showConfirmPopup(
                            content = "您确定要取消关注吗?",
                            onConfirm = {
                                followSpecial(user)
                            }
                        )
                    } else {
                        followSpecial(user)
                    }
                }
            }
            // Tapping anywhere else on the row opens that special's page by its id.
            holder.itemView.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(holder.bindingAdapterPosition)?.let { user ->
                    SpecialActivity.start(it.context, user.id)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // For a placeholder (null item) bind does nothing, so a recycled view keeps its old
            // content until real data arrives.
            holder.bind(getItem(position), searchTextPattern)
        }

        fun searchText(searchText: String) {
            // LITERAL makes typed regex characters match as plain text, so "a.b" matches only
            // "a.b" and not "axb".
            this.searchTextPattern = Pattern.compile(searchText, Pattern.LITERAL)
        }

        class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_fans)),
            LayoutContainer {
            override val containerView: View = itemView

            fun bind(item: SpecialDetails.Simple?, searchTextPattern: Pattern?) =
                item?.apply {
                    imageAvatar.load(avatar.toString(), radius = 10.dp)
                    textUserName.text = name.matcherText(searchTextPattern)

                    // The rating block in the shared row layout is always hidden on this screen.
                    layoutRating.isVisible = false
                    textUserEntity.text = hospitalName
                    // The hospital line collapses when hospitalName is empty.
                    textUserEntity.isVisible = hospitalName.isNotEmpty()

                    // The checked state is the inverse of following: follow = 0 shows checked with
                    // the "+ 关注" label, and follow = 1 shows unchecked with "已关注".
                    checkInvite.isChecked = follow != 1
                    checkInvite.text = if (follow != 1) {
                        "+ 关注"
                    } else {
                        "已关注"
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Refresh is enabled only while the app bar is fully expanded (offset 0). Collapsing gives
        // negative offsets, so a pull-down then scrolls the bar and does not refresh.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })

        swipeRefresh.setOnRefreshListener {
            // Does nothing while no paging has been created yet.
            viewModel.followSpecialsPaging.value?.refresh()
        }

        listMembers.adapter = adapter


        // switchMap moves to the newest paging's refresh state each time a search replaces
        // followSpecialsPaging.
        viewModel.followSpecialsPaging.switchMap { it.refreshState }.observe(this) { result ->
            swipeRefresh.isRefreshing = result.isLoading()
        }

        // Same re-subscription for the list, so only the latest search's pages reach the adapter.
        viewModel.followSpecialsPaging.switchMap { it.pagedList }.observe(this) { list ->
            adapter.submitList(list)
        }

        viewModel.followSpecial.observe(this) { result ->
            result.loading { loading.toggle(it) }
                .success {
                    it?.run {
                        // A null result body leaves the list unchanged; otherwise the entry whose
                        // id matches is swapped for the returned one.
                        viewModel.followSpecialsPaging.value?.list?.replace(this) { user ->
                            user.id == id
                        }
                    }
                }
                .failed { toast(it.message) }
        }

        // Listeners are attached before the first load, which uses whatever text the field holds.
        setupSearch()
        onSearch()
    }

    internal fun onSearch() {
        viewModel.followSpecialsPaging(userId, editSearch.text.toString())
        // The pattern is replaced on every search, so rows bound after this call highlight the new
        // text.
        adapter.searchText(editSearch.text.toString())
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    private fun setupSearch() {
        // Typing "abc" quickly causes one search, 300 ms after the last keystroke.
        launch {
            editSearch.textChanges()
                .asFlow()
                .debounce(300)
                .collect {
                    onSearch()
                }
        }

        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text also hides the clear button.
                buttonClear.isVisible = s.isNullOrBlank().not()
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
        // Searches at once without waiting for the debounce; returning true consumes the action.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            onSearch()
            true
        }
        buttonClear.setOnClickListener {
            // Clearing the text counts as a text change, so the debounced search then runs with
            // empty text.
            editSearch.setText("")
        }
    }

    override fun onDestroy() {
        // The keyboard is hidden and coroutines cancelled before the base class tears down the
        // activity.
        KeyboardUtils.hideSoftInput(this)
        cancel()
        super.onDestroy()
    }
}
