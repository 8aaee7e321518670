/*
 * A Parcelable fans-list entry whose Moshi JSON adapter is generated; of its constructor fields
 * only userId is non-null. The nested Diff lets RecyclerView diffing match entries by id and
 * compare their contents by data-class equality.
 */
package com.renbeno.wireless.patient.mvp.model.user

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import com.renbeno.wireless.patient.utils.ImageUrl
import kotlinx.android.parcel.Parcelize
import kotlin.math.max

@Parcelize
@JsonClass(generateAdapter = true)
data class UserFans(
    val avatar: ImageUrl?,
    val concerned: Boolean?,
    val concernedEachOther: Boolean?,
    val createTime: Long?,
    val disease: String?,
    val id: Long?,
    val nickname: String?,
    val patientScore: Int?,
    /**
     * 评分大于7分后，自动变为R1
     */
    val score: Int?,
    val treatment: String?,
    val userId: Long,
    val userType: Int?,
) : Parcelable {
    /**
     * Counts score points above seven and never goes below zero: a score of 10 gives 3, while a
     * score of 7 or a null score gives 0.
     */
    val rating: Int
        get() = max(0, (score ?: 0) - 7)

    object Diff : DiffUtil.ItemCallback<UserFans>() {
        override fun areItemsTheSame(
            oldItem: UserFans,
            newItem: UserFans
        ): Boolean {
            // Two entries whose ids are both null count as the same item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: UserFans,
            newItem: UserFans
        ): Boolean {
            return oldItem == newItem
        }
    }
}
