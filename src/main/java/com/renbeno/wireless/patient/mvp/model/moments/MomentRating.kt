/*
 * Holds a moment's difficulty rating and passes it between Android components as a Parcelable.
 * MomentRating and its nested Item each write their fields in a fixed order, and their CREATORs
 * read them back in that same order. Whenever a field is added, removed or moved, writeToParcel
 * and createFromParcel must change together. Item also has a DiffUtil callback that matches list
 * rows by itemValue.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * The skill-difficulty rating of a moment (GET/POST /moments/{momentId}/rating): the user's own
 * itemValue (30, 20 or 10; null when not rated) and the count per value.
 */
data class MomentRating(
        val momentId: Long? = null,
        val itemValue: Int? = null,
        val ratingStatistics: List<Item>? = null,
        val voterRole: Int? = null,
        val usersFirstRatingTime: Long? = null
) : Parcelable {

    /** One rating value with its count; title falls back to the value's label. */
    data class Item(
            val itemValue: Int?,
            val ratingCount: Int? = null,
            @SerializedName("title") val itemTitle: String? = null
    ) : Parcelable {
        /**
         * The server's title wins when present. With no title, itemValue 20 gives titleOf(20)'s
         * label, and any value other than 30, 20 or 10 (null included) gives an empty string.
         */
        val title: String
            get() = itemTitle ?: titleOf(itemValue)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue records nulls, so a missing value or count reads back as null rather than
            // 0. The three writes match the three reads in Item.CREATOR.
            parcel.writeValue(itemValue)
            parcel.writeValue(ratingCount)
            parcel.writeString(itemTitle)
        }

        object Diff : DiffUtil.ItemCallback<Item>() {
            /**
             * Rows are matched by itemValue alone, so a changed count or title keeps the same row
             * and only rebinds its contents.
             */
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.itemValue == newItem.itemValue
            /**
             * Data-class equality compares itemValue, ratingCount and itemTitle, so any of the
             * three changing counts as new contents.
             */
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }

        companion object {
            /**
             * Maps the three rating levels to their labels; any other value, null included, maps
             * to an empty string.
             */
            fun titleOf(itemValue: Int?): String = when (itemValue) {
                30 -> "困难"
                20 -> "中等"
                10 -> "简单"
                else -> ""
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = Item(
                        parcel.readValue(Int::class.java.classLoader) as Int?,
                        parcel.readValue(Int::class.java.classLoader) as Int?,
                        parcel.readString())

                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(momentId)
        parcel.writeValue(itemValue)
        // Each Item writes itself through writeToParcel here, and
        // createTypedArrayList(Item.CREATOR) reads the list back below. A null list round-trips as
        // null.
        parcel.writeTypedList(ratingStatistics)
        parcel.writeValue(voterRole)
        parcel.writeValue(usersFirstRatingTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MomentRating> {
            // Reads in exactly the order writeToParcel writes: momentId, itemValue,
            // ratingStatistics, voterRole, usersFirstRatingTime.
            override fun createFromParcel(parcel: Parcel) = MomentRating(
                    parcel.readValue(Long::class.java.classLoader) as Long?,
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.createTypedArrayList(Item.CREATOR),
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Long::class.java.classLoader) as Long?)

            override fun newArray(size: Int): Array<MomentRating?> = arrayOfNulls(size)
        }
    }
}
