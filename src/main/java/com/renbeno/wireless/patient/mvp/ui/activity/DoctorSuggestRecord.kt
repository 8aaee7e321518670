/*
 * Holds the two ids, the order number and two suggestion texts as a Parcelable value.
 * writeToParcel and Creator.createFromParcel both use the same field order, and any change to one
 * must be made to the other.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class DoctorSuggestRecord(
    val patientId: Int,
    val doctorId: Int,
    val orderNumber: Long,
    val medication: String,
    val foodSuggestion: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels carry no field names, so this write order is the format that createFromParcel reads
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(patientId)
            writeInt(doctorId)
            writeLong(orderNumber)
            writeString(medication)
            writeString(foodSuggestion)
        }
    }

    class Creator : Parcelable.Creator<DoctorSuggestRecord> {
        /**
         * The non-null assertions hold because writeToParcel only writes the non-null String
         * properties. A parcel written another way would throw here.
         */
        override fun createFromParcel(source: Parcel): DoctorSuggestRecord {
            return DoctorSuggestRecord(
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DoctorSuggestRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorSuggestRecord> = Creator()
    }
}
