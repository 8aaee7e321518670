/*
 * Binds IM conversations to swipeable rows and handles the row actions. Each bind resets every
 * view, because holders are recycled, and installs click listeners that capture the bound item.
 * Deleting removes the conversation from the chat SDK, drops the row from the adapter's own list
 * and then notifies onConversationDeleted.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.EaseSmileUtils
import com.hyphenate.util.DateUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import java.util.Date

/**
 * Conversation rows of the Messages tab and of its search screen. With [editable] the row's swipe
 * menu offers deleting the conversation (local messages included); without it the menu is hidden.
 */
class IndexMessageAdapter(private val editable: Boolean) :
    ListAdapter<IMMessageInfoData, IndexMessageAdapter.ViewHolder>(IMMessageInfoData.Diff) {

    /** Called after a conversation was deleted from the swipe menu. */
    var onConversationDeleted: ((IMMessageInfoData) -> Unit)? = null

    /**
     * Inflated with attachToRoot false; RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_im_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        private val name = itemView.findViewById<TextView>(R.id.name)
        private val message = itemView.findViewById<TextView>(R.id.message)
        private val time = itemView.findViewById<TextView>(R.id.time)
        private val unread = itemView.findViewById<TextView>(R.id.unread_msg_number)
        private val state = itemView.findViewById<View>(R.id.msg_state)
        private val mentioned = itemView.findViewById<View>(R.id.mentioned)
        private val teamLogo = itemView.findViewById<ImageView>(R.id.iv_team_chat_logo)

        // Every view is set on every bind, including the menu buttons and the empty-message case,
        // so a recycled row never keeps values from its previous conversation.
        fun bind(item: IMMessageInfoData) {
            val user = item.userInfo
            val conversation = item.conversation
            val menuVisibility = if (editable) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.tv_cancel_message).visibility = menuVisibility
            itemView.findViewById<View>(R.id.tv_delete_message).visibility = menuVisibility
            // The first non-null of group name, name, nickname, then conversation id. With no user
            // info the id is shown.
            name.text = user?.chatGroupName ?: user?.name ?: user?.nickname ?: conversation?.conversationId()
            // Without an avatar the group icon is set explicitly, so a recycled row doesn't keep
            // the previous image.
            if (user?.avatar != null) avatar.load(user.avatar.toString(), radius = 8)
            else avatar.setImageResource(R.drawable.ease_group_icon)
            mentioned.visibility = View.GONE
            // Consultant type 1 shows the team logo and 12 the assistant logo. Any other value, or
            // no user, hides it.
            teamLogo.visibility = when (user?.typeOfConsultant) {
                1 -> View.VISIBLE.also { teamLogo.setImageResource(R.drawable.icon_team_chat_logo) }
                12 -> View.VISIBLE.also { teamLogo.setImageResource(R.drawable.icon_renbeno_assistant) }
                else -> View.GONE
            }
            // A null conversation counts as 0 unread, which hides the badge.
            val count = conversation?.unreadMsgCount ?: 0
            unread.visibility = if (count > 0) View.VISIBLE else View.GONE
            unread.text = if (count <= 99) count.toString() else "$count+"
            val last: EMMessage? = item.latestMessage
            if (last != null) {
                message.setText(
                    EaseSmileUtils.getSmiledText(itemView.context, EaseCommonUtils.getMessageDigest(last, itemView.context)),
                    TextView.BufferType.SPANNABLE
                )
                time.text = DateUtils.getTimestampString(Date(last.msgTime))
                // The failure marker appears only for an outgoing message whose status is FAIL.
                state.visibility =
                    if (last.direct() == EMMessage.Direct.SEND && last.status() == EMMessage.Status.FAIL) View.VISIBLE else View.GONE
            } else {
                // Cleared so a recycled row shows no stale text or time.
                message.text = ""
                time.text = ""
                state.visibility = View.GONE
            }
            // Messages are marked read before the chat opens. Nothing here refreshes the row or
            // badge; the fragment does that on its next refresh.
            itemView.findViewById<View>(R.id.layout_msg_container).setOnClickListener {
                conversation?.markAllMessagesAsRead()
                // a customer-service chat (typeOfConsultant 14) opens the screen the notifications give it
                conversation?.let {
                    if (user?.typeOfConsultant == 14) CustomerActivity.start(itemView.context, it.conversationId(), name.text.toString())
                    else ChatActivity.start(itemView.context, it.conversationId())
                }
            }
            // The safe cast means the buttons just do nothing extra if the row root is not a
            // SwipeMenuLayout.
            itemView.findViewById<View>(R.id.tv_cancel_message).setOnClickListener {
                (itemView as? SwipeMenuLayout)?.smoothClose()
            }
            itemView.findViewById<View>(R.id.tv_delete_message).setOnClickListener {
                (itemView as? SwipeMenuLayout)?.smoothClose()
                // The second argument true also deletes the local messages.
                conversation?.let { EMClient.getInstance().chatManager().deleteConversation(it.conversationId(), true) }
                // Filtering by identity removes just this item without reloading from the SDK.
                // ListAdapter applies the new list after diffing.
                submitList(currentList.filter { it !== item })
                onConversationDeleted?.invoke(item)
            }
        }
    }
}
