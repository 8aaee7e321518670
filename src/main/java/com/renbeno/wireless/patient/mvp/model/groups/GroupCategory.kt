/*
 * Holds a category record (id, name, type) that Moshi builds from JSON and that Android parcels in
 * the fixed order id, name, type.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCategory(
    val id: Long,
    val name: String,
    val type: Int
) : Parcelable {
    /**
     * Reads back in the same order writeToParcel writes. The name is read with !!, so a parcel
     * with a null string in that slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<GroupCategory> {
        override fun createFromParcel(parcel: Parcel): GroupCategory {
            return GroupCategory(parcel)
        }

        override fun newArray(size: Int): Array<GroupCategory?> {
            return arrayOfNulls(size)
        }
    }
}
