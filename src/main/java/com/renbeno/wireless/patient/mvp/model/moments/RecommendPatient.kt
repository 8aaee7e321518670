/*
 * Holds a recommended patient's profile and a DiffUtil callback that lets list adapters compute
 * minimal updates.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.utils.ImageUrl

data class RecommendPatient(
    val patientId: Long,
    val userId: Long,
    val nickname: String?,
    val avatar: ImageUrl?,
    val diseaseCnName: String?,
    val diseaseId: String?,
    val followed: Boolean,
    val bgPic: ImageUrl?
) {
    object Diff : DiffUtil.ItemCallback<RecommendPatient>() {
        /**
         * Identity rests on patientId alone, so a toggled followed flag updates the same row
         * instead of removing and reinserting it.
         */
        override fun areItemsTheSame(oldItem: RecommendPatient, newItem: RecommendPatient): Boolean {
            return oldItem.patientId == newItem.patientId
        }

        /**
         * Uses the data-class equals, which compares every constructor field.
         */
        override fun areContentsTheSame(oldItem: RecommendPatient, newItem: RecommendPatient): Boolean {
            return oldItem == newItem
        }
    }
}
