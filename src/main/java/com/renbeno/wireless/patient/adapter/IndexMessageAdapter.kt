/*
 * Shows the home message list, which mixes chat conversations from the Hyphenate IM SDK with
 * system message categories in one RecyclerView. Each entry's itemType picks one of two layouts
 * registered in init. convert then casts item.data to EMConversation or IndexMsgCategoryEntity to
 * match, so the type number and the data class must agree or the cast throws. Click listeners for
 * the row container and the cancel and delete actions are attached on every bind, and whoever sets
 * the adapter's child click listener receives those clicks.
 */
package com.renbeno.wireless.patient.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseAtMessageHelper
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.EaseSmileUtils
import com.hyphenate.util.DateUtils
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.MsgMultiItemEntity
import java.util.Date

class IndexMessageAdapter : BaseMultiItemQuickAdapter<MsgMultiItemEntity, BaseViewHolder>(ArrayList<MsgMultiItemEntity>()) {
    /**
     * These two numbers must match the values convert switches on; convert does nothing for any
     * other itemType.
     */
    init {
        addItemType(35090, R.layout.item_im_message)
        addItemType(34626, R.layout.item_sys_message)
    }

    override fun convert(helper: BaseViewHolder, item: MsgMultiItemEntity) {
        when (item.itemType) {
            35090 -> {
                helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.layout_msg_container)
                helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.tv_cancel_message)
                helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.tv_delete_message)
                // The logo shows only for consultType 1 or 12, each with its own drawable; every
                // other type hides it.
                helper.setGone(com.renbeno.wireless.doctor.R.id.iv_team_chat_logo, item.consultType == 1
                        || item.consultType == 12)
                when (item.consultType) {
                    1 -> {
                        helper.setImageResource(com.renbeno.wireless.doctor.R.id.iv_team_chat_logo, R.drawable.icon_team_chat_logo)
                    }
                    12 -> {
                        helper.setImageResource(com.renbeno.wireless.doctor.R.id.iv_team_chat_logo, R.drawable.icon_renbeno_assistant)
                    }
                }
                val conversation = item.data as EMConversation
                val hisName = conversation.conversationId()
                helper.setGone(com.renbeno.R.id.mentioned, EaseAtMessageHelper.get().hasAtMeMsg(hisName))
                // extField is read as "name&AND&avatar". "a&AND&b" sets the name to a and the
                // avatar to b, while "a&AND&" loses its empty tail to dropLastWhile, so getOrElse
                // supplies an empty avatar. Without the separator the conversation is treated as a
                // group and named from the group manager, falling back to the conversation id.
                if (conversation.extField.contains("&AND&")) {
                    var userInfo = conversation.extField.split("&AND&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    helper.setText(com.renbeno.R.id.name, userInfo[0])
                    helper.getView<ImageView>(com.renbeno.R.id.avatar).load(userInfo.getOrElse(1) { "" },
                        isCornerCenterCrop = true)
                } else {
                    helper.setImageResource(com.renbeno.R.id.avatar, R.drawable.ease_group_icon)
                    val group = EMClient.getInstance().groupManager().getGroup(hisName)
                    helper.setText(com.renbeno.R.id.name, group?.groupName ?: hisName)
                }
                // update unread count
                val unreadCount = conversation.unreadMsgCount
                // Counts up to 99 print as they are; larger counts print the number with a plus,
                // so 150 becomes "150+". Zero hides the badge.
                if (unreadCount > 0) {
                    if (unreadCount <= 99) {
                        helper.setText(com.renbeno.R.id.unread_msg_number, unreadCount.toString())
                    } else {
                        helper.setText(com.renbeno.R.id.unread_msg_number, "$unreadCount+")
                    }
                    helper.setVisible(com.renbeno.R.id.unread_msg_number, true)
                } else {
                    helper.setVisible(com.renbeno.R.id.unread_msg_number, false)
                }
                var message: EMMessage? = null
                //无消息
                if (conversation.allMsgCount == 0) {
                    // An empty conversation clears the text and time, hides the failure icon and
                    // returns early, so lastMessage is read only when at least one message exists.
                    helper.setText(com.renbeno.R.id.message, "")
                    helper.setText(com.renbeno.R.id.time, "")
                    helper.setGone(com.renbeno.R.id.msg_state, false)
                    return
                }
                message = conversation.lastMessage
                val msgTextView = helper.getView<TextView>(com.renbeno.R.id.message)
                // The digest goes through the smiley converter and is set as spannable so the
                // emoji spans stay intact.
                msgTextView.setText(EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(message, mContext)),
                    TextView.BufferType.SPANNABLE)
                val `when` = message!!.msgTime
                helper.setText(com.renbeno.R.id.time, DateUtils.getTimestampString(Date(`when`)))
                // The failure icon shows only for an outgoing message whose status is FAIL.
                if (message.direct() == EMMessage.Direct.SEND && message.status() == EMMessage.Status.FAIL) {
                    helper.setGone(com.renbeno.R.id.msg_state, true)
                } else {
                    helper.setGone(com.renbeno.R.id.msg_state, false)
                }
            }
            34626 -> {
                helper.addOnClickListener(R.id.layout_sys_container)
                val indexMsgEntity: IndexMsgCategoryEntity = item.data as IndexMsgCategoryEntity
                helper.setText(R.id.tv_sys_msg_title, indexMsgEntity.title)
                // Empty or null content is replaced by the txt_lazy_nothing string.
                val content = if (!TextUtils.isEmpty(indexMsgEntity.content)) indexMsgEntity.content else mContext.resources.getString(R.string.txt_lazy_nothing)
                helper.setText(R.id.tv_sys_msg_content, content)
                // The time is shown only when updateTime is set; otherwise the view is hidden, so
                // a recycled row keeps no stale time.
                if (indexMsgEntity.updateTime != null) {
                    helper.setText(R.id.tv_sys_msg_time, DateUtils.getTimestampString(Date(indexMsgEntity.updateTime!!)))
                    helper.setGone(R.id.tv_sys_msg_time, true)
                } else {
                    helper.setGone(R.id.tv_sys_msg_time, false)
                }
                helper.setImageResource(R.id.iv_sys_avatar, indexMsgEntity.resIcon)
                // Unlike the chat badge, this count shows the plain number with no 99 cap.
                if (indexMsgEntity.unreadCount > 0) {
                    helper.setGone(R.id.tv_unread_msg_number, true)
                    helper.setText(R.id.tv_unread_msg_number, indexMsgEntity.unreadCount.toString())
                } else {
                    helper.setGone(R.id.tv_unread_msg_number, false)
                }
            }
        }
    }
}
