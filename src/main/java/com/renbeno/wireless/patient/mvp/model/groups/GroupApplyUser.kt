/*
 * Holds one group-application record that a Moshi-generated adapter builds from JSON and that
 * Android passes between components as a Parcelable. The Parcel constructor and writeToParcel must
 * agree on field order: applyUid, applyUser, associationId, gmtCreated, id, refereeUid,
 * refereeUser, status. Each nullable value is written after a 1/0 presence int. The CREATOR
 * companion turns a parcel back into an object through the Parcel constructor.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupApplyUser(
    val applyUid: Long?,
    val applyUser: GroupUser?,
    val associationId: Long,
    val gmtCreated: Long?,
    val id: Long,
    val refereeUid: Long?,
    val refereeUser: GroupUser?,
    val status: Int?
) : Parcelable {
    // Each nullable field is preceded by a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) GroupUser.CREATOR.createFromParcel(parcel) else null,
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) GroupUser.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Writes must follow the same order as the Parcel constructor's reads. Reordering or adding a
     * field on only one side makes every later read take the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (applyUid != null) {
            parcel.writeInt(1)
            parcel.writeLong(applyUid)
        } else {
            parcel.writeInt(0)
        }
        if (applyUser != null) {
            parcel.writeInt(1)
            // The nested GroupUser is written inline without a class name, so the reader must call
            // GroupUser.CREATOR directly.
            applyUser.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // associationId and id are non-null, so they carry no presence flag.
        parcel.writeLong(associationId)
        if (gmtCreated != null) {
            parcel.writeInt(1)
            parcel.writeLong(gmtCreated)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(id)
        if (refereeUid != null) {
            parcel.writeInt(1)
            parcel.writeLong(refereeUid)
        } else {
            parcel.writeInt(0)
        }
        if (refereeUser != null) {
            parcel.writeInt(1)
            refereeUser.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupApplyUser> {
        override fun createFromParcel(parcel: Parcel): GroupApplyUser {
            return GroupApplyUser(parcel)
        }

        override fun newArray(size: Int): Array<GroupApplyUser?> {
            return arrayOfNulls(size)
        }
    }
}
