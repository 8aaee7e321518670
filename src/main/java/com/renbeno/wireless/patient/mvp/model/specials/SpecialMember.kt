/*
 * Holds one member of a specialty group as read from JSON by Gson, makes it Parcelable so it can
 * move between Android components, and supplies a DiffUtil callback for list adapters. The Parcel
 * constructor and writeToParcel must handle the fields in the same order. Each nullable number is
 * preceded by an int presence flag, while strings and the avatar handle their own nulls.
 */
package com.renbeno.wireless.patient.mvp.model.specials

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName
import com.renbeno.wireless.patient.utils.ImageUrl

/**
 * userId is the only parameter without a default, so code that builds a member must always supply
 * it.
 */
data class SpecialMember(
    val avatar: ImageUrl? = null,
    val createTime: Long? = null,
    val follow: Int? = null,
    val groupId: Long? = null,
    //兼容 字段 hospitalName 改 hospital
    @SerializedName(value = "hospital", alternate = ["hospitalName"])
    val hospital: String? = null,
    val isOwner: Int? = null,
    val levelTag: String? = null,
    val name: String? = null,
    val nickname: String? = null,
    val sequence: Int? = null,
    val specialtyId: Long? = null,
    val status: Int? = null,
    val title: String? = null,
    val userId: Long,
    val invite: Int? = null,
    val diseaseName: String? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For createTime, a flag of 0
     * means no value follows, so readLong is skipped and the field becomes null; a flag of 1 means
     * the long comes next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SpecialMember::class.java.classLoader),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    /**
     * Items count as the same only when every field is equal, since data class equality compares
     * them all, while contents are compared by userId alone.
     */
    object Diff : DiffUtil.ItemCallback<SpecialMember>() {
        override fun areItemsTheSame(oldItem: SpecialMember, newItem: SpecialMember): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SpecialMember, newItem: SpecialMember): Boolean {
            return oldItem.userId == newItem.userId
        }

    }

    /**
     * Moving any write here without moving the matching read shifts every later read. For example,
     * a null follow writes only 0, while a follow of 7 writes 1 and then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(avatar, flags)
        if (createTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        } else {
            parcel.writeInt(0)
        }
        if (follow != null) {
            parcel.writeInt(1)
            parcel.writeInt(follow)
        } else {
            parcel.writeInt(0)
        }
        if (groupId != null) {
            parcel.writeInt(1)
            parcel.writeLong(groupId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hospital)
        if (isOwner != null) {
            parcel.writeInt(1)
            parcel.writeInt(isOwner)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(levelTag)
        parcel.writeString(name)
        parcel.writeString(nickname)
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else {
            parcel.writeInt(0)
        }
        if (specialtyId != null) {
            parcel.writeInt(1)
            parcel.writeLong(specialtyId)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        // userId is never null, so it is written with no flag and read back with a bare readLong.
        parcel.writeLong(userId)
        if (invite != null) {
            parcel.writeInt(1)
            parcel.writeInt(invite)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(diseaseName)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires, and
     * createFromParcel hands the work to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SpecialMember> {
        override fun createFromParcel(parcel: Parcel): SpecialMember {
            return SpecialMember(parcel)
        }

        override fun newArray(size: Int): Array<SpecialMember?> {
            return arrayOfNulls(size)
        }
    }
}
