/*
 * Holds one index-page activity entry, plus a DiffUtil callback that compares lists of such
 * entries.
 */
package com.renbeno.wireless.patient.mvp.model.main

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.renbeno.wireless.patient.utils.ImageUrl

data class IndexActivity(
        val id: Int,
        val linkUrl: String,
        @SerializedName(value = "picture", alternate = ["bigIcon"]) val picture: ImageUrl,
        val title: String? = null,
        val place: Int?
) {
    /**
     * Items count as the same when their ids match. Contents count as the same when all five
     * constructor values are equal.
     */
    object Diff : DiffUtil.ItemCallback<IndexActivity>() {
        override fun areItemsTheSame(oldItem: IndexActivity, newItem: IndexActivity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: IndexActivity, newItem: IndexActivity): Boolean {
            return oldItem == newItem
        }
    }
}
