/*
 * Describes a group member that a Moshi-generated adapter builds from JSON and that Android
 * components pass around as a Parcelable. Every field except id defaults to null, so JSON without
 * a key still decodes, but id must be present. writeToParcel and the Parcel constructor share one
 * field order. Nullable numbers and booleans are written as a presence flag followed by the value.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to generate an adapter for this class at build time instead of relying on reflection.
 */
@JsonClass(generateAdapter = true)
data class GroupUser(
        val avatar: String? = null,
        val bgPic: String? = null,
        val certificated: Int? = null,
        val disease: String? = null,
        val id: Long,
        val name: String? = null,
        val nickname: String? = null,
        val patientScore: Int? = null,
        val region: String? = null,
        val score: Int? = null,
        val specialty: String? = null,
        val treatment: String? = null,
        val type: Int? = null,
        val joined: Boolean? = null,
        val applied: Boolean? = null,
        val concerned: Boolean? = null) : Parcelable {
    /**
     * Must read in the same order that writeToParcel writes. Each conditional first reads the
     * presence flag and reads the value only when that flag is nonzero, so a null written as a
     * single 0 uses one int, not two.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(bgPic)
        // Example: certificated = 3 writes the ints 1 and 3, while null writes only 0, which the
        // constructor turns back into null.
        if (certificated != null) {
            parcel.writeInt(1)
            parcel.writeInt(certificated)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(disease)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(nickname)
        if (patientScore != null) {
            parcel.writeInt(1)
            parcel.writeInt(patientScore)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(region)
        if (score != null) {
            parcel.writeInt(1)
            parcel.writeInt(score)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(specialty)
        parcel.writeString(treatment)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        // Nullable booleans have two levels: joined = false writes 1 then 0, while null writes
        // only 0, so false and absent stay distinct.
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
        if (concerned != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (concerned) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupUser> {
        override fun createFromParcel(parcel: Parcel): GroupUser {
            return GroupUser(parcel)
        }

        override fun newArray(size: Int): Array<GroupUser?> {
            return arrayOfNulls(size)
        }
    }
}
