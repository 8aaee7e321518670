/*
 * Shows the message-center categories as one horizontal row, followed by the IM conversations,
 * both inside a single ConcatAdapter. onRefresh reloads the conversations through the view model
 * and fetches categories directly from the API in the view lifecycle scope. After either source
 * changes, updateBadge combines both unread totals into the main activity's tab badge. The
 * adapters live as long as the fragment, while the view references are replaced on each
 * onViewCreated.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.IndexMsgListActivity
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.messages.IndexMessageCategory
import com.renbeno.wireless.patient.mvp.ui.activity.ZXingScanActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.user.FansAndFollowActivity
import kotlinx.coroutines.launch

/**
 * The Messages tab: the message-center categories on top, then the IM conversations. Refreshes on
 * every resume and when its tab is picked again.
 */
class IndexMessageFragment : BaseFragment(R.layout.fragment_messages), RefreshFragment {

    /**
     * Created with the fragment, so the same adapters are reused when the view is recreated.
     */
    private val viewModel: MessageViewModel by viewModels()
    private val categoriesAdapter = CategoriesAdapter()
    private val conversationsAdapter = IndexMessageAdapter(true)
    /**
     * Nullable because onRefresh can run while no view exists.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var emptyView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.text_title)?.text = "消息"
        emptyView = view.findViewById(R.id.emptyView)
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).apply {
            setColorSchemeResources(R.color.colorAccent)
            // A pull-to-refresh goes through the same onRefresh path as resume and tab
            // reselection.
            setOnRefreshListener { onRefresh() }
        }
        view.findViewById<RecyclerView>(R.id.listMessages).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(categoriesAdapter, conversationsAdapter)
        }
        // Keeps the tab badge in line after a swipe-deletion.
        conversationsAdapter.onConversationDeleted = { updateBadge() }
        view.findViewById<View>(R.id.buttonMessageSearch).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), IndexMessageSearchActivity::class.java))
        }
        view.findViewById<View>(R.id.buttonQRScan).setOnClickListener {
            ZXingScanActivity.actionQRCodeActivity(requireContext())
        }
        view.findViewById<View>(R.id.buttonContracts).setOnClickListener {
            FansAndFollowActivity.actionFansAndFollow(requireContext(), position = 1)
        }
        // The empty view depends only on the conversations; categories alone still count as empty.
        viewModel.chatConversations.observe(viewLifecycleOwner, Observer {
            swipeRefresh?.isRefreshing = false
            conversationsAdapter.submitList(it)
            emptyView?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            updateBadge()
        })
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after the first onViewCreated, so the initial load needs no separate
        // call.
        onRefresh()
    }

    /**
     * The conversation reload starts even without a view. Categories are only fetched when a view
     * lifecycle owner exists, since the launch needs its scope.
     */
    override fun onRefresh() {
        swipeRefresh?.isRefreshing = true
        viewModel.chatConversations()
        viewLifecycleOwnerLiveData.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val categories = try {
                // Null data becomes an empty list. That sets the category row count to 0 and hides
                // the row.
                requireContext().apiService().indexMessageCategories().data.orEmpty()
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                // On failure the previous categories stay shown and the badge is left unchanged.
                return@launch
            }
            categoriesAdapter.categories = categories
            updateBadge()
        }
    }

    /**
     * Only visibility is set, not a number. For example, category counts 2 and 0 plus a
     * conversation with 3 unread give 5, so the badge shows.
     */
    private fun updateBadge() {
        val unread = categoriesAdapter.categories.sumOf { it.unreadCount } +
                conversationsAdapter.currentList.sumOf { it.conversation?.unreadMsgCount ?: 0 }
        (activity as? MainActivity)?.navigationMessagesBadgeVisible = unread > 0
    }

    /** One row holding the horizontal list of message-center categories. */
    private class CategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The initializer assigns the field directly without running the setter. That is why
         * inner, declared later, is not touched before it exists.
         */
        var categories: List<IndexMessageCategory> = emptyList()
            set(value) {
                field = value
                inner.submitList(value)
                // Needed because the row count switches between 0 and 1 with the list; the inner
                // ListAdapter diffs the items themselves.
                notifyDataSetChanged()
            }
        private val inner = CategoryAdapter()

        /**
         * At most one row, holding the whole horizontal list.
         */
        override fun getItemCount() = if (categories.isEmpty()) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_index_categories, parent, false) as RecyclerView
            list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = inner
            return object : RecyclerView.ViewHolder(list) {}
        }

        /**
         * Nothing to bind; the single row's inner adapter already holds the data.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private class CategoryAdapter :
        ListAdapter<IndexMessageCategory, CategoryAdapter.Holder>(IndexMessageCategory.Diff) {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_message_index_category, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            val view = holder.itemView
            val icon = view.findViewById<ImageView>(R.id.icon)
            val iconRes = item.iconRes
            /**
             * A local resource icon wins over the remote icon.
             */
            if (iconRes != null) icon.setImageResource(iconRes) else icon.load(item.icon)
            view.findViewById<TextView>(R.id.text).text = item.title
            view.findViewById<View>(R.id.badge).visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            view.setOnClickListener {
                val activity = view.context as? android.app.Activity ?: return@setOnClickListener
                // Checked in order: a title containing 会员 wins, then categories 900 to 904 open
                // the message list, and anything else opens the event reminder.
                if (item.title.contains("会员")) NewMemberActivity.actionNewMember(activity)
                else if (item.category in 900..904) IndexMsgListActivity.actionMsgList(activity, item.category, item.title)
                else EventRemindActivity.actionEventRemind(activity)
            }
        }
    }
}
