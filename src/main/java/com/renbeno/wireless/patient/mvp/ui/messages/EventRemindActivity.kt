/*
 * Shows a paged list of EventRemindMessage items from MessageViewModel, with pull-to-refresh, an
 * empty view and swipe-menu deletion. The activity follows the view model's current listing
 * through switchMap: the listing's paged list goes to EventRemindAdapter, and its refresh state
 * drives the refresh spinner. A delete starts at a row's confirm button, passes through a
 * confirmation popup and reaches viewModel.deleteMessage. The activity then watches the
 * deleteMessage result, either dropping the row at the returned position or showing the failure as
 * a toast. Tapping a row opens EventDetailActivity for that message.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.messages.EventRemindMessage
import com.renbeno.wireless.patient.mvp.ui.activity.EventDetailActivity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_event_remind.*
import kotlinx.android.synthetic.main.item_new_member.*

class EventRemindActivity : BaseActivity() {

    private val viewModel: MessageViewModel by viewModels()

    private val adapter by lazy {
        // Messages with a null id are never sent for deletion; confirming on such a row does
        // nothing.
        EventRemindAdapter { position, message ->
            message.id?.let {
                viewModel.deleteMessage(position, it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_event_remind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Kept hidden until the first list is committed, so the empty view does not flash before
        // data arrives.
        emptyView.visibility = View.GONE
        list.adapter = adapter
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener {
            viewModel.eventRemindMessages.value?.refresh()
        }

        // switchMap re-subscribes whenever eventRemindMessages emits a new listing, so the spinner
        // follows only the latest listing's refresh state.
        viewModel.eventRemindMessages.switchMap { it.refreshState }.observe(this) {
            swipeRefresh.isRefreshing = it.isLoading
        }

        viewModel.eventRemindMessages.switchMap { it.pagedList }.observe(this) {
            // The empty view is toggled in the commit callback, where itemCount already reflects
            // the newly diffed list.
            adapter.submitList(it) {
                emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        // A result already held when this screen is created was handled before recreation.
        val handledResult = viewModel.deleteMessage.value
        viewModel.deleteMessage.observe(this) { result ->
            if (result === handledResult) return@observe
            // On success, the first component of the result data is the row position that was sent
            // to deleteMessage.
            if (result is Result.Success && result.data != null) {
                val (position: Int, _) = result.data
                // Removal relies on that position still pointing at the same item in the current
                // list.
                viewModel.eventRemindMessages.value?.list?.removeAt(position)
            }
            result failed {
                toast(it.message)
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the one right after onCreate, so the list reloads
        // each time the screen comes back to the foreground.
        viewModel.eventRemindMessages.value?.refresh()
    }

    class EventRemindAdapter(val onDeleteMessage: (Int, EventRemindMessage) -> Unit) :
        PagedListAdapter<EventRemindMessage, EventRemindAdapter.ViewHolder>(EventRemindMessage.Diff) {

        class ViewHolder(
            override val containerView: View,
            val onDeleteMessage: (Int, EventRemindMessage) -> Unit
        ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
            fun bind(item: EventRemindMessage?) = item?.apply {
                imageAvatar.load(item.avatar?.toString(), placeholder = R.drawable.icon_default_avatar)
                textUserName.text = item.name ?: item.nickname
                textMessage.text = item.content
                // The label and its colour both come from item.read, and a null read value counts
                // the same as false.
                textCreatedTime.text = TimeUtils.getFriendlyTimeSpanByNow(item!!.createTime)
                textStatus.text =
                    if (item.read == true) "已读" else "未读"
                textStatus.setTextColor(itemView.context.resources.getColor(if (item.read == true) R.color.color_7 else R.color.colorAccent))
                buttonCancel.setOnClickListener {
                    // Cancel only closes whichever swipe menu SwipeMenuLayout has cached as open;
                    // nothing is deleted.
                    SwipeMenuLayout.getViewCache()?.smoothClose()
                }
                buttonConfirm.setOnClickListener {
                    // adapterPosition is read when the click happens, so it reflects the holder's
                    // current position rather than the position at bind time.
                    onDeleteMessage(adapterPosition, this)
                }
                layoutContainer.setOnClickListener {
                    toMessageDetail(this)
                }
            }

            private fun toMessageDetail(it: EventRemindMessage) {
                EventDetailActivity.actionEventDetail(itemView.context, it)
            }

        }

        /**
         * Every delete request first shows a confirmation popup. Dismissing it closes the open
         * swipe menu, and only confirming forwards the position and message to the activity's
         * callback.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_member, parent, false)
            ) { position, message ->
                parent.context.showConfirmPopup("提示信息",
                    content = "您确定是否删除选中的消息",
                    onDismiss = {
                        SwipeMenuLayout.getViewCache()?.smoothClose()
                    }, onConfirm = {
                        onDeleteMessage(position, message)
                    })
            }

        /**
         * bind returns the item or null, so the empty let turns the expression body into Unit to
         * match the override.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bind(getItem(position)).let { }
    }

    companion object {
        fun actionEventRemind(context: Context) {
            context.startActivity(Intent(context, EventRemindActivity::class.java))
        }
    }
}
