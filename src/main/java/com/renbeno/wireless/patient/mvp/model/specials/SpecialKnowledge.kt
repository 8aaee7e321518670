/*
 * Describes one knowledge entry by id, picture count, type and optional image URL, with a DiffUtil
 * callback for list updates.
 */
package com.renbeno.wireless.patient.mvp.model.specials

import androidx.recyclerview.widget.DiffUtil

import com.renbeno.wireless.patient.utils.ImageUrl

data class SpecialKnowledge(
    val id: Long,
    val picCount: Int,
    val type: Int,
    val url: ImageUrl? = null
) {
    object Diff : DiffUtil.ItemCallback<SpecialKnowledge>() {
        /**
         * Same item only when all four fields are equal under data class equality.
         */
        override fun areItemsTheSame(oldItem: SpecialKnowledge, newItem: SpecialKnowledge) =
            oldItem == newItem

        /**
         * Contents match on equal ids alone.
         */
        override fun areContentsTheSame(oldItem: SpecialKnowledge, newItem: SpecialKnowledge) =
            oldItem.id == newItem.id
    }
}
