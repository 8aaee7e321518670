/*
 * Wraps a chunk of knowledge entries as one adapter row, deriving the row's view type from the
 * chunk size and diffing rows for RecyclerView.
 */
package com.renbeno.wireless.patient.mvp.model.specials

import androidx.recyclerview.widget.DiffUtil

data class SpecialKnowledgeAdapterData(
    val items: List<SpecialKnowledge>,
    private val itemType: Int
) {
    val itemViewType: Int
        get() = if (items.size == PAGE_SIZE) itemType else CENTER

    companion object {
        const val PAGE_SIZE = 3
        const val PAGE_COUNT = 4

        const val LEFT = -1
        const val CENTER = 0
        const val RIGHT = 1
    }

    object Diff : DiffUtil.ItemCallback<SpecialKnowledgeAdapterData>() {
        override fun areItemsTheSame(
            oldItem: SpecialKnowledgeAdapterData,
            newItem: SpecialKnowledgeAdapterData
        ): Boolean = oldItem == newItem

        /**
         * Compares the entry lists element by element, ignoring itemType.
         */
        override fun areContentsTheSame(
            oldItem: SpecialKnowledgeAdapterData,
            newItem: SpecialKnowledgeAdapterData
        ): Boolean =
            oldItem.items == newItem.items
    }
}
