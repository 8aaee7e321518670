/*
 * Holds a group's id, name and type, parsed from JSON by a Moshi adapter and passed through a
 * Parcel in the order id, name, type.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupApplicable(
    val id: Long,
    val name: String,
    val type: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupApplicable> {
            // readString() can return null, but name is non-null, so !! throws if the parcel holds
            // no string in that slot.
            override fun createFromParcel(parcel: Parcel): GroupApplicable =
                GroupApplicable(parcel.readLong(), parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<GroupApplicable?> = arrayOfNulls(size)
        }
    }
}
