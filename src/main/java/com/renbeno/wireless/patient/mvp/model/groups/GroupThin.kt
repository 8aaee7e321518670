/*
 * Carries a compact group record between Android components as a Parcelable: writeToParcel
 * flattens the five fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import com.renbeno.wireless.patient.utils.ImageUrl

data class GroupThin(
        val id: Long,
        val name: String,
        val ownAssociation: Boolean,
        val icon: ImageUrl,
        val type: Int) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; ownAssociation comes back
     * true for any nonzero int, which matches the 1 or 0 that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readParcelable(GroupThin::class.java.classLoader),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(if (ownAssociation) 1 else 0)
        parcel.writeParcelable(icon, flags)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupThin> {
        override fun createFromParcel(parcel: Parcel): GroupThin {
            return GroupThin(parcel)
        }

        override fun newArray(size: Int): Array<GroupThin?> {
            return arrayOfNulls(size)
        }
    }
}
