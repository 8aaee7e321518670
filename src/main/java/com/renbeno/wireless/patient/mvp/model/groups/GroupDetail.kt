/*
 * Holds one group's details, filled from JSON by Moshi and passed between Android components as a
 * Parcelable. writeToParcel writes the constructor fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable non-string field is preceded by an int presence flag. isLeaf and parentId are not
 * written, so a copy rebuilt from a parcel has false and null for them.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter keeps a Kotlin default when the JSON omits the key, so applicableName,
 * categoryName and introduction then get their default text.
 */
@JsonClass(generateAdapter = true)
data class GroupDetail(
    val applicableId: Long? = null,
    val applicableName: String? = "所有人",
    val categoryId: Long? = null,
    val categoryName: String? = "默认类型",
    val founder: GroupUser? = null,
    val founderUid: Long? = null,
    val gmtCreated: Long? = null,
    val gmtModified: Long? = null,
    val id: Long? = null,
    val introduction: String? = "暂无简介",
    val latestMembers: MutableList<GroupUser>? = null,
    val memberCount: Int? = null,
    val name: String? = null,
    val pendingAuditCount: Int? = null,
    val pictureWall: String? = null,
    val pictureWallSquare: String? = null,
    val pictureWallThumbnail: String? = null,
    val privacy: Boolean? = null,
    val sortNo: Int? = null,
    val status: Int? = null,
    val joined: Boolean? = null,
    val applied: Boolean? = null
) : Parcelable {
    /** Whether this is a sub-group, and its parent group's id, when the answer carries them (not parcelled). */
    var isLeaf: Boolean = false
    var parentId: Long? = null

    /**
     * Returns 0 because no field carries a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a presence flag before the value. For example, id = 42 writes 1 and then 42L,
        // while null writes only 0 and the reader skips the value.
        if (applicableId != null) {
            parcel.writeInt(1)
            parcel.writeLong(applicableId)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null as is. The reader passes that null straight to the constructor,
        // so the default text does not come back after a round trip.
        parcel.writeString(applicableName)
        if (categoryId != null) {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(categoryName)
        if (founder != null) {
            parcel.writeInt(1)
            // Nests the founder inline at this position. The reader rebuilds it with
            // GroupUser.CREATOR from the same spot, so both sides must stay symmetric.
            founder.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (founderUid != null) {
            parcel.writeInt(1)
            parcel.writeLong(founderUid)
        } else {
            parcel.writeInt(0)
        }
        if (gmtCreated != null) {
            parcel.writeInt(1)
            parcel.writeLong(gmtCreated)
        } else {
            parcel.writeInt(0)
        }
        if (gmtModified != null) {
            parcel.writeInt(1)
            parcel.writeLong(gmtModified)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(introduction)
        if (latestMembers != null) {
            parcel.writeInt(1)
            // A list is written as flag, size, then each element. Two members give 1, 2 and two
            // records. An empty list gives 1, 0 and reads back empty, not null.
            parcel.writeInt(latestMembers.size)
            latestMembers.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (memberCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(memberCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (pendingAuditCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(pendingAuditCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pictureWall)
        parcel.writeString(pictureWallSquare)
        parcel.writeString(pictureWallThumbnail)
        if (privacy != null) {
            parcel.writeInt(1)
            // A Boolean is written as 1 or 0 after the flag. false gives 1, 0, while null gives
            // only 0, so false and null stay distinct.
            parcel.writeInt(if (privacy) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (sortNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(sortNo)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        if (joined != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (joined) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (applied != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (applied) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupDetail> = Creator()
        const val EXTRA_DATA = "groups.groupDetail"
    }

    class Creator: Parcelable.Creator<GroupDetail> {
        /**
         * Reads strictly in writeToParcel's order. One missing or extra read shifts every later
         * field onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): GroupDetail {
            var applicableId = if (parcel.readInt() != 0) parcel.readLong() else null
            var applicableName = parcel.readString()
            var categoryId = if (parcel.readInt() != 0) parcel.readLong() else null
            var categoryName = parcel.readString()
            var founder = if (parcel.readInt() != 0) GroupUser.CREATOR.createFromParcel(parcel) else null
            var founderUid = if (parcel.readInt() != 0) parcel.readLong() else null
            var gmtCreated = if (parcel.readInt() != 0) parcel.readLong() else null
            var gmtModified = if (parcel.readInt() != 0) parcel.readLong() else null
            var id = if (parcel.readInt() != 0) parcel.readLong() else null
            var introduction = parcel.readString()
            // The element count is read once, when the range is built, before any element is read,
            // which matches the size-then-elements layout.
            var latestMembers = if (parcel.readInt() != 0) mutableListOf<GroupUser>().also {
                for (i in 0 until (parcel.readInt()))
                    it.add(GroupUser.CREATOR.createFromParcel(parcel))}
            else null
            var memberCount = if (parcel.readInt() != 0) parcel.readInt() else null
            var name = parcel.readString()
            var pendingAuditCount = if (parcel.readInt() != 0) parcel.readInt() else null
            var pictureWall = parcel.readString()
            var pictureWallSquare = parcel.readString()
            var pictureWallThumbnail = parcel.readString()
            // Turns the stored int back into a Boolean, with any nonzero value read as true.
            var privacy = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            var sortNo = if (parcel.readInt() != 0) parcel.readInt() else null
            var status = if (parcel.readInt() != 0) parcel.readInt() else null
            var joined = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            var applied = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // Arguments are passed by position and must follow the constructor's parameter order.
            // Only the unparcelled isLeaf and parentId start at their initial values.
            return GroupDetail(
                applicableId, applicableName, categoryId, categoryName, founder, founderUid, gmtCreated, gmtModified,
                id, introduction, latestMembers, memberCount, name, pendingAuditCount, pictureWall, pictureWallSquare,
                pictureWallThumbnail, privacy, sortNo, status, joined, applied
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GroupDetail?> {
            return arrayOfNulls(size)
        }

    }
}
