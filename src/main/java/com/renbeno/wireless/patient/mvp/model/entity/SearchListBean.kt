/*
 * Carries one search result as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the seven fields in the same order with matching types, or
 * values land in the wrong fields.
 */
package com.renbeno.wireless.patient.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchListBean(
    val avatar: String,
    val id: Int,
    val name: String,
    val organization: String,
    var follow: Int,
    val nickname: String,
    val privacy: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchListBean> = Creator()
    }

    class Creator : Parcelable.Creator<SearchListBean> {
        override fun createFromParcel(parcel: Parcel): SearchListBean {
            // Reads follow writeToParcel's order exactly; each !! throws if a string comes back
            // null.
            return SearchListBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(organization)
        parcel.writeInt(follow)
        parcel.writeString(nickname)
        // The Boolean is stored as an int: true writes 1, and reading treats any nonzero value as
        // true.
        parcel.writeInt(if (privacy) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
