/*
 * Lets the user pick members for a special group from a paged, searchable list, then either hands
 * the edited group back to the caller or opens group creation with the chosen members. The
 * activity reads the details and the optional group from its intent. It feeds the search text into
 * the view model and observes the resulting paged list and refresh state, which drive the adapter,
 * the swipe-refresh spinner and the empty view. The adapter tracks two maps keyed by user id:
 * members already in the group, which stay locked, and the current selection, whose union the
 * submit button reads. A search runs once on create, then after typing pauses and on the keyboard
 * search action.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.asFlow
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.matcherText
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.isLoading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SpecialGroupSelectionMembersActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        @JvmStatic
        fun start(context: Context, specialDetails: SpecialDetails, group: SpecialGroup? = null) {
            context.startActivity(
                Intent(context, SpecialGroupSelectionMembersActivity::class.java)
                    .putExtra("specialDetails", specialDetails)
                    .putExtra("specialGroup", group)
            )
        }

        fun startForResult(context: Activity, requestCode: Int, specialDetails: SpecialDetails, group: SpecialGroup? = null) {
            context.startActivityForResult(
                Intent(context, SpecialGroupSelectionMembersActivity::class.java)
                    .putExtra("specialDetails", specialDetails)
                    .putExtra("specialGroup", group),
                requestCode
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_special_group_selection_members

    private val viewModel: SpecialViewModel by viewModels()

    /**
     * Null when the intent lacks the extra; onCreate stops early in that case, so later non-null
     * assertions on it only run after that check has passed.
     */
    private val specialDetails: SpecialDetails? by lazy {
        intent?.getParcelableExtra<SpecialDetails>("specialDetails")
    }

    private val specialGroup: SpecialGroup? by lazy {
        intent?.getParcelableExtra<SpecialGroup>("specialGroup")
    }

    /**
     * Seeded with the group's existing members when editing; with no group it starts with an empty
     * list and nothing locked.
     */
    private val memberAdapter: PagedSpecialSelectionMemberAdapter by lazy {
        PagedSpecialSelectionMemberAdapter(specialGroup?.members.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips all listener and observer setup, so the screen only shows the error
        // popup and closes when it is dismissed.
        if (specialDetails == null) {
            showConfirmPopup(message = "数据发生错误，请稍后再试", onDismiss = {
                onBackPressed()
            })
            return
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.buttonSubmit).setOnClickListener {
            // Editing returns a copy of the group whose members are replaced by the selection,
            // while creating forwards the selection to the next screen; both paths then finish
            // this one.
            if (specialGroup != null) {
                // 编辑
                setResult(
                    RESULT_OK,
                    Intent().putExtra("specialGroup", specialGroup!!.copy(members = memberAdapter.selectedItems()))
                )
            } else {
                // 新建
                SpecialGroupActivity.start(this, specialDetails!!, memberAdapter.selectedItems())
            }
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.colorAccent)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Refreshes whichever listing the latest search produced; if no search has run yet the
            // value is null and nothing happens.
            viewModel.specialGroupMembers.value?.refresh()
        }
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so a
        // downward drag on a collapsed bar expands the bar rather than reloading.
        findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = verticalOffset >= 0
        })
        findViewById<RecyclerView>(R.id.listMembers).apply {
            adapter = memberAdapter
        }
        // switchMap re-subscribes whenever a new search replaces the listing, so the spinner
        // always follows the current query, not an older one.
        viewModel.specialGroupMembers.switchMap { it.refreshState }.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it.isLoading
        }
        viewModel.specialGroupMembers.switchMap { it.pagedList }.observe(this) {
            // The empty view is updated in the commit callback, after the new list is applied, so
            // itemCount reflects the submitted list rather than the previous one.
            memberAdapter.submitList(it) {
                findViewById<ImageView>(R.id.emptyView).visibility =
                    if (memberAdapter.itemCount == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
        onSearch()
        setupSearch()
    }

    override fun onDestroy() {
        // Cancelling the scope stops the debounced text collection started in setupSearch.
        cancel()
        super.onDestroy()
    }

    private fun onSearch() {
        // When editing group 12, for example, the query covers ids [12, 0]; when creating, it
        // covers only [0].
        val groupIds =
            if (specialGroup != null) {
                arrayOf(specialGroup!!.id, 0L)
            } else {
                arrayOf(0L)
            }
        val searchName = findViewById<AppCompatEditText>(R.id.editSearch).text.toString()
        // The pattern is set before querying, so rows bound from the new results use the current
        // search text.
        memberAdapter.searchText(searchName)
        viewModel.specialGroupMembers(specialDetails!!.id, groupIds, searchName)
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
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
                findViewById<AppCompatImageView>(R.id.buttonClear).visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The keyboard search key searches immediately, skipping the debounce, and returning true
        // consumes the action.
        findViewById<AppCompatEditText>(R.id.editSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            onSearch()
            true
        }
        findViewById<AppCompatImageView>(R.id.buttonClear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.editSearch).apply {
                // Clearing the text fires the watcher, which hides this button, and the debounced
                // flow then searches with an empty string.
                setText("")
            }
        }
    }

    // adapter
    private class PagedSpecialSelectionMemberAdapter(members: List<SpecialMember>) :
        PagedListAdapter<SpecialMember, PagedSpecialSelectionMemberAdapter.ViewHolder>(SpecialMember.Diff) {

        /**
         * Both maps start from the same list, and duplicate user ids keep the last member. This
         * map is never changed afterwards, while selectedItems is toggled by clicks.
         */
        private val initialSelectedMembers: LinkedHashMap<Long, SpecialMember> = members.associateBy { it.userId }.toMap(linkedMapOf())
        private val selectedItems: LinkedHashMap<Long, SpecialMember> = members.associateBy { it.userId }.toMap(linkedMapOf())

        /**
         * Map plus keeps the initial members first, then newly picked members in the order they
         * were clicked. Because initial entries can't be removed from selectedItems, they always
         * appear in the result.
         */
        fun selectedItems() = (initialSelectedMembers + selectedItems).values.toList()
        private var searchTextPattern: Pattern? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = ViewHolder(parent)
            itemView.itemView.setOnClickListener {
                // A stale or removed row reports NO_POSITION during layout changes, and
                // placeholders in the paged list yield null items, so both cases are ignored.
                if (itemView.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(itemView.bindingAdapterPosition)
                item ?: return@setOnClickListener
                // Members already in the group cannot be toggled off.
                if (initialSelectedMembers.containsKey(item.userId)) {
                    return@setOnClickListener
                }
                if (selectedItems.containsKey(item.userId)) {
                    selectedItems.remove(item.userId)
                } else {
                    selectedItems[item.userId] = item
                }

                // Only the clicked row is rebound, to redraw its check icon.
                notifyItemChanged(itemView.bindingAdapterPosition)
            }
            return itemView
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Placeholder positions have no item yet and are left as they were last bound.
            val item = getItem(position)
            item ?: return
            holder.bind(
                item,
                initialSelectedMembers.containsKey(item.userId),
                selectedItems.containsKey(item.userId),
                searchTextPattern
            )
        }

        /**
         * An empty search string compiles to a pattern that matches only the empty string.
         */
        fun searchText(searchText: String) {
            // search text is matched literally, not as a regular expression
            searchTextPattern = Pattern.compile(Pattern.quote(searchText))
        }

        class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_special_group_selection_member)), LayoutContainer {
            override val containerView: View = itemView
            /**
             * Returns null without touching the views when the item is null; otherwise it returns
             * the same item.
             */
            fun bind(item: SpecialMember?, initialSelected: Boolean, selected: Boolean, searchTextPattern: Pattern?): SpecialMember? {
                item ?: return null
                containerView.findViewById<ImageView>(R.id.imageAvatar).load(item.avatar.toString())
                containerView.findViewById<TextView>(R.id.textName).text = orEmpty(item.name, item.nickname).matcherText(searchTextPattern)
                containerView.findViewById<TextView>(R.id.textHospital).text = item.hospital
                // The locked icon takes priority over the selection state, so members already in
                // the group never show as merely checked or unchecked.
                if (initialSelected) {
                    containerView.findViewById<ImageView>(R.id.checked).setImageResource(R.drawable.icon_check_unenabled)
                } else {
                    containerView.findViewById<ImageView>(R.id.checked).setImageResource(if (selected) R.drawable.icon_check_checked else R.drawable.icon_uncheck)
                }
                return item
            }

        }
    }
}
