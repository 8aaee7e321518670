/*
 * Carries a disease entry with its follow flag, follow count, specialty, doctors and treatment
 * methods, and implements Parcelable by hand. writeToParcel and createFromParcel must handle the
 * fields in the same order, because the parcel holds no field names. The doctor list is framed by
 * its size, and each doctor uses Doctor's own parcel format.
 */
package com.renbeno.wireless.patient.mvp.model.main

import android.os.Parcel
import android.os.Parcelable
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

data class IndexDiseaseDoctors(
    val liked: Boolean /*是否已经关注*/,
    val likeCount: Int,
    val specialtyName: String,
    val diseaseName: String?,
    val diseaseId: Long?,
    val doctors: List<Doctor>,
    val treatmentMethods: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeString(specialtyName)
        parcel.writeString(diseaseName)
        // A flag int comes before the nullable id so the reader knows whether a long follows; for
        // example, null writes only 0, while 42 writes 1 and then 42.
        if (diseaseId != null) {
            parcel.writeInt(1)
            parcel.writeLong(diseaseId)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(doctors.size)
        doctors.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeStringList(treatmentMethods)
    }

    companion object CREATOR : Parcelable.Creator<IndexDiseaseDoctors> {
        override fun createFromParcel(parcel: Parcel): IndexDiseaseDoctors {
            val liked = parcel.readInt() != 0
            val likeCount = parcel.readInt()
            val specialtyName = parcel.readString()
            val diseaseName = parcel.readString()
            val diseaseId = if (parcel.readInt() != 0) parcel.readLong() else null
            val doctors = mutableListOf<Doctor>()
            var doctorSize = parcel.readInt()
            // Reads exactly as many Doctor records as the count written earlier; a count of 3
            // reads three records.
            while (doctorSize != 0) {
                doctors.add(Doctor.CREATOR.createFromParcel(parcel))
                doctorSize--
            }
            val treatmentMethods = parcel.createStringArrayList()
            // The constructor needs a non-null specialtyName, so a null read from the parcel
            // throws here instead of building the object.
            return IndexDiseaseDoctors(
                liked,
                likeCount,
                specialtyName!!,
                diseaseName,
                diseaseId,
                doctors,
                treatmentMethods
            )
        }

        override fun newArray(size: Int): Array<IndexDiseaseDoctors?> {
            return arrayOfNulls(size)
        }

    }


}
