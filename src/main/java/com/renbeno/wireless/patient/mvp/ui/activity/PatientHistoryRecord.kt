/*
 * Holds one patient history entry and flattens it into a Parcel so it can travel between Android
 * components; the companion creator rebuilds it from the parcel.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class PatientHistoryRecord (
    val patientId: Int,
    val orderNumber: Long = 0,
    val situation: String,
    val suggestion: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(patientId)
        parcel.writeLong(orderNumber)
        parcel.writeString(situation)
        parcel.writeString(suggestion)
    }

    companion object CREATOR : Parcelable.Creator<PatientHistoryRecord> {
        override fun createFromParcel(parcel: Parcel): PatientHistoryRecord {
            // Reads must follow the write order in writeToParcel (int, long, string, string), and
            // a null string in the parcel makes the non-null assertion throw.
            return PatientHistoryRecord(parcel.readInt(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PatientHistoryRecord?> {
            return arrayOfNulls(size)
        }
    }
}
