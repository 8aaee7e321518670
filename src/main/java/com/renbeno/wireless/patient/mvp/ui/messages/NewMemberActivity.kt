/*
 * Shows a paged, swipe-to-refresh list of new-member messages, where each row can be deleted or
 * opened as an order detail. The activity observes MessageViewModel's current listing and switches
 * onto that listing's pagedList and refreshState. Row delete requests travel from the ViewHolder
 * through a confirmation popup in the adapter, then to viewModel.deleteMessage with the row
 * position and message id. The deletion result is observed here: on success the row is removed
 * from the live list, and on failure a toast is shown.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.messages.NewMemberMessage
import com.renbeno.wireless.patient.mvp.ui.activity.OrderConfirmActivity
import kotlinx.android.extensions.LayoutContainer

class NewMemberActivity : BaseActivity() {

    companion object {

        /**
         * Starts this screen with no extras.
         */
        fun actionNewMember(activity: Activity) {
            activity.startActivity(Intent(activity, NewMemberActivity::class.java))
        }
    }

    private val viewModel by viewModels<MessageViewModel>()

    private val adapter by lazy {
        // A message whose id is null produces no delete request, so confirming on such a row does
        // nothing.
        NewMemberAdapter { position, message ->
            message.id?.also {
                viewModel.deleteMessage(position, it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_member
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { finish() }
        }

        // Stays hidden until a list has been submitted, because only the submitList callback below
        // decides whether it shows.
        findViewById<LinearLayout>(R.id.emptyView).apply {
            visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.list).apply {
            adapter = this@NewMemberActivity.adapter
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.navy_blue)
        // Until the view model has emitted a listing, value is null and the pull gesture leaves
        // the spinner spinning without reloading.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.newMemberMessages.value?.refresh()
        }

        // switchMap follows whichever listing is current, so the spinner reflects the latest
        // listing's refresh rather than a stale one.
        viewModel.newMemberMessages.switchMap { it.refreshState }.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it.isLoading()
        }

        viewModel.newMemberMessages.switchMap { it.pagedList }.observe(this) {
            // The empty check runs in the commit callback because itemCount reflects the new list
            // only after the diff has been applied.
            adapter.submitList(it) {
                findViewById<LinearLayout>(R.id.emptyView).apply {
                    visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }

        // Success and failure are checked independently. The first element of the success data is
        // used as the index removed from the current listing's list.
        viewModel.deleteMessage.observe(this) {
            if (it is Result.Success) {
                it.data?.let {
                    viewModel.newMemberMessages.value?.list?.removeAt(it.first)
                }
            }

            it.failed {
                toast(it.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This also runs right after onCreate on first launch, and it reloads the list whenever
        // the user returns from another screen, such as the detail page.
        viewModel.newMemberMessages.value?.refresh()
    }

    class NewMemberAdapter(
        private val onDeleteMessage: (Int, NewMemberMessage) -> Unit
    ) : PagedListAdapter<NewMemberMessage, NewMemberAdapter.ViewHolder>(NewMemberMessage.Diff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The holder's delete callback shows the confirmation first. Cancel closes the
            // currently open swipe menu, and only confirm forwards the position and message to the
            // activity.
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_member, parent, false)) { position, message ->
                parent.context.showConfirmPopup(
                    title = "提示信息",
                    message = "您确定是否删除选中的消息",
                    cancel = {
                        SwipeMenuLayout.getViewCache()?.smoothClose()
                    },
                    confirm = {
                        onDeleteMessage(position, message)
                    }
                )
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        class ViewHolder(
            override val containerView: View,
            private val onDeleteMessage: (Int, NewMemberMessage) -> Unit
        ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

            /**
             * A null item, which is a paging placeholder, leaves the recycled views and listeners
             * unchanged.
             */
            fun bind(item: NewMemberMessage?) = item?.apply {
                containerView.findViewById<ImageView>(R.id.imageAvatar).load(avatar?.toString(), circleCrop = true)
                // Falls back to nickname when name is null.
                containerView.findViewById<TextView>(R.id.textUserName).text = name ?: nickname
                containerView.findViewById<TextView>(R.id.textMessage).text = content
                containerView.findViewById<TextView>(R.id.textCreatedTime).text = TimeUtils.getFriendlyTimeSpanByNow(createTime)
                // A null read flag is treated as unread, both for the text and for the color.
                containerView.findViewById<TextView>(R.id.textStatus).text = if (read == true) "已读" else "未读"
                containerView.findViewById<TextView>(R.id.textStatus).setTextColor(itemView.context.resources.getColor(if (read == true) R.color.color_7 else R.color.colorAccent))

                containerView.findViewById<TextView>(R.id.buttonCancel).setOnClickListener {
                    SwipeMenuLayout.getViewCache()?.smoothClose()
                }
                containerView.findViewById<TextView>(R.id.buttonConfirm).setOnClickListener {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // position rather than its position at bind time.
                    onDeleteMessage(adapterPosition, this@apply)
                }
                containerView.findViewById<LinearLayout>(R.id.layoutContainer).setOnClickListener {
                    toMessageDetail(this@apply)
                }
            }

            private fun toMessageDetail(newMemberMessage: NewMemberMessage) {
                // A missing id or orderStatus is passed on as 0.
                OrderConfirmActivity.actionMessageDetail(itemView.context, newMemberMessage.id ?: 0, newMemberMessage.orderStatus ?: 0)
            }
        }
    }
}
