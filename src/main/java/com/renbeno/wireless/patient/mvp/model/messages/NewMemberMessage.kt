/*
 * Holds a message record with all-optional fields and a DiffUtil callback that pairs list entries
 * by id, then compares them field by field.
 */
package com.renbeno.wireless.patient.mvp.model.messages

import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.utils.ImageUrl

data class NewMemberMessage(
    val avatar: ImageUrl? = null,
    val content: String? = null,
    val createTime: Long? = null,
    val effectiveTime: Long? = null,
    val fromUid: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val nickname: String? = null,
    val orderNumber: Long? = null,
    val orderStatus: Int? = null,
    val read: Boolean? = null,
    val strOrderStatus: String? = null
) {

    object Diff : DiffUtil.ItemCallback<NewMemberMessage>() {
        /**
         * Two entries whose ids are both null count as the same item.
         */
        override fun areItemsTheSame(oldItem: NewMemberMessage, newItem: NewMemberMessage): Boolean =
            oldItem.id == newItem.id

        /**
         * Generated equals compares every constructor field, so flipping read alone marks the row
         * changed.
         */
        override fun areContentsTheSame(oldItem: NewMemberMessage, newItem: NewMemberMessage): Boolean =
            oldItem == newItem
    }

}
