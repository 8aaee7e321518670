/*
 * Models the vote details of a moment, with nested vote items, statistics and voters, and sends
 * them through Android Parcels. Each class writes its fields in writeToParcel and reads them back
 * in the same order in its Parcel constructor. Its CREATOR companion calls that constructor. Each
 * nullable number or nested object is preceded by an int flag, 1 for present and 0 for absent.
 * Lists are written as the flag, then the count, then each element inline, so reader and writer
 * must stay in step field by field. Item and Voter also supply DiffUtil callbacks for list
 * adapters.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.utils.ImageUrl

/**
 * 投票明细
 */
data class MomentVoteDetail(
        val ableToVote: Boolean,
        val items: List<Item>? = null,
        val momentId: Long? = null,
        val statistics: Statistics? = null,
        val title: String? = null,
        val voteId: Long,
        val voteItemId: Long,
        val voted: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and any nonzero int counts as
     * true. For example, a list of two items arrives as 1, then 2, then two Item bodies, each read
     * by calling the Item constructor directly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            // presence flag, then element count, then the elements without per-element markers
            if (parcel.readInt() != 0) parcel.readInt().let { size ->
                ArrayList<Item>(size).apply { repeat(size) { add(Item(parcel)) } }
            } else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) Statistics(parcel) else null,
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested items and statistics are written by calling their own writeToParcel rather than
     * writeParcelable. No class name precedes them, so the reader has to build them with their
     * constructors. They always receive 0 instead of the incoming flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ableToVote) 1 else 0)
        // An empty list still writes flag 1 and count 0, so it reads back as an empty list and not
        // as null.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (momentId != null) {
            parcel.writeInt(1)
            parcel.writeLong(momentId)
        } else {
            parcel.writeInt(0)
        }
        if (statistics != null) {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so title needs no presence flag, and readString gives the null
        // back.
        parcel.writeString(title)
        parcel.writeLong(voteId)
        parcel.writeLong(voteItemId)
        parcel.writeInt(if (voted) 1 else 0)
    }

    data class Item(
            val content: String ? = null,
            val itemVoteRate: Float ? = null,
            val itemVotes: Int ? = null,
            val voteId: Long,
            val voteItemId: Long
    ): Parcelable {
        /**
         * content needs no flag because readString can return null. The rate and the vote count
         * are each guarded by their own presence int.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readLong(),
                parcel.readLong()) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            if (itemVoteRate != null) {
                parcel.writeInt(1)
                parcel.writeFloat(itemVoteRate)
            } else {
                parcel.writeInt(0)
            }
            if (itemVotes != null) {
                parcel.writeInt(1)
                parcel.writeInt(itemVotes)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeLong(voteId)
            parcel.writeLong(voteItemId)
        }


        /**
         * areItemsTheSame compares every property through data-class equality. areContentsTheSame
         * compares only voteId and voteItemId.
         */
        object Diff: DiffUtil.ItemCallback<Item>(){
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.voteId == newItem.voteId && oldItem.voteItemId == newItem.voteItemId
            }


        }

        /**
         * Naming the companion CREATOR gives Item the static CREATOR field that Parcel looks up
         * when an Item is read through readParcelable or a typed array.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Statistics(
            val latestVoters: List<Voter> ? = null,
            val highestRankVoters: List<Voter> ? = null,
            val momentId: Long ? = null,
            val remainintVoters: Int ? = null,
            val totalVoters: Int ? = null
    ): Parcelable {
        /**
         * Both voter lists are read as flag, count and inline Voter bodies. The three numbers that
         * follow are read only when their flag is nonzero.
         */
        constructor(parcel: Parcel) : this(
                if(parcel.readInt() != 0) parcel.readInt().let { size ->
                    ArrayList<Voter>(size).apply { repeat(size) { add(Voter(parcel)) } }
                } else null,
                if(parcel.readInt() != 0) parcel.readInt().let { size ->
                    ArrayList<Voter>(size).apply { repeat(size) { add(Voter(parcel)) } }
                } else null,
                if(parcel.readInt() != 0) parcel.readLong() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcel.readInt() else null) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, with three latestVoters and null highestRankVoters, the stream starts with
         * 1, 3 and three voter bodies, then 0 for the second list, then the flagged momentId.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(latestVoters != null){
                parcel.writeInt(1)
                parcel.writeInt(latestVoters.size)
                for (voter in latestVoters) {
                    voter.writeToParcel(parcel, 0)
                }
            } else{
                parcel.writeInt(0)
            }

            if(highestRankVoters != null){
                parcel.writeInt(1)
                parcel.writeInt(highestRankVoters.size)
                for (voter in highestRankVoters) {
                    voter.writeToParcel(parcel, 0)
                }
            } else{
                parcel.writeInt(0)
            }

            if(momentId != null){
                parcel.writeInt(1)
                parcel.writeLong(momentId)
            } else {
                parcel.writeInt(0)
            }

            if(remainintVoters != null){
                parcel.writeInt(1)
                parcel.writeInt(remainintVoters)
            } else {
                parcel.writeInt(0)
            }

            if(totalVoters != null){
                parcel.writeInt(1)
                parcel.writeInt(totalVoters)
            } else{
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Statistics> {
            override fun createFromParcel(parcel: Parcel): Statistics {
                return Statistics(parcel)
            }

            override fun newArray(size: Int): Array<Statistics?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Voter(
            val avatar: ImageUrl,
            val concerned: Boolean,
            val icon: ImageUrl ?,
            val name: String,
            val userId: Long,
            val voteTime: Long,
            val type: Int
    ) : Parcelable{
        /**
         * Avatar and name are asserted non-null with !!, so a parcel whose stored value is null
         * for either of them throws NullPointerException here. Icon may come back null. Voter's
         * class loader is passed so readParcelable can resolve ImageUrl.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable<ImageUrl>(Voter::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readParcelable(Voter::class.java.classLoader),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores the concrete class name ahead of the object, which
            // readParcelable needs to find ImageUrl's CREATOR. Unlike the nested writes above, the
            // incoming flags are passed on.
            parcel.writeParcelable(avatar, flags)
            parcel.writeInt(if (concerned) 1 else 0)
            parcel.writeParcelable(icon, flags)
            parcel.writeString(name)
            parcel.writeLong(userId)
            parcel.writeLong(voteTime)
            parcel.writeInt(type)
        }

        /**
         * areItemsTheSame compares every property through data-class equality. areContentsTheSame
         * treats two voters as having the same contents whenever their userId matches.
         */
        object Diff: DiffUtil.ItemCallback<Voter>(){
            override fun areItemsTheSame(oldItem: Voter, newItem: Voter): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Voter, newItem: Voter): Boolean {
                return oldItem.userId == newItem.userId
            }

        }

        companion object CREATOR : Parcelable.Creator<Voter> {
            override fun createFromParcel(parcel: Parcel): Voter {
                return Voter(parcel)
            }

            override fun newArray(size: Int): Array<Voter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel uses this creator to rebuild the outer object. newArray returns an array filled with
     * nulls, which the framework fills in.
     */
    companion object CREATOR : Parcelable.Creator<MomentVoteDetail> {
        override fun createFromParcel(parcel: Parcel): MomentVoteDetail {
            return MomentVoteDetail(parcel)
        }

        override fun newArray(size: Int): Array<MomentVoteDetail?> {
            return arrayOfNulls(size)
        }
    }
}
