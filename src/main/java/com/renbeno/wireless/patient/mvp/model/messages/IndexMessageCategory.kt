/*
 * Describes one category row in a message index list. Its Diff treats rows with the same category
 * as a single item.
 */
package com.renbeno.wireless.patient.mvp.model.messages

import androidx.recyclerview.widget.DiffUtil

data class IndexMessageCategory(
        val title: String,
        val content: String? = null,
        val category: Int,
        val icon: String? = null,
        val iconRes: Int? = null,
        val updateTime: Long? = null,
        val unreadCount: Int = 0
) {
    object Diff : DiffUtil.ItemCallback<IndexMessageCategory>() {
        override fun areItemsTheSame(oldItem: IndexMessageCategory, newItem: IndexMessageCategory): Boolean {
            return oldItem.category == newItem.category
        }

        /**
         * Contents count as unchanged whenever category and unreadCount match. A change to title,
         * content, icon, iconRes or updateTime alone does not redraw the row.
         */
        override fun areContentsTheSame(oldItem: IndexMessageCategory, newItem: IndexMessageCategory): Boolean {
            return oldItem.category == newItem.category && oldItem.unreadCount == newItem.unreadCount
        }
    }
}
