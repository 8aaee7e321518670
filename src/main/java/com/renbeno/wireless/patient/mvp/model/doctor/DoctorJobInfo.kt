/*
 * Holds one doctor's job profile and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. Adding, removing or reordering a field therefore has to be done the same way
 * in both places. The nullable Long and Int fields are each written with a presence flag before
 * the value, because Parcel has no nullable primitive writes.
 */
package com.renbeno.wireless.patient.mvp.model.doctor

import android.os.Parcel
import android.os.Parcelable
import com.renbeno.wireless.patient.utils.ImageUrl

data class DoctorJobInfo(
    val avatar: ImageUrl? = null,
    val hospitalName: String? = null,
    val latestOutpatient: String? = null,
    val majorDiseaseName: String? = null,
    val name: String? = null,
    val specialtyName: String? = null,
    val userId: Long? = null,
    val videoUrl: List<String>? = null,
    val workingYears: Int? = null
) : Parcelable {

    // Video URLs resolved through ImageUrl into playable addresses
    val mediaSources: List<String>
        get() = videoUrl?.map { ImageUrl(it).toString() } ?: emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(avatar, flags)
        parcel.writeString(hospitalName)
        parcel.writeString(latestOutpatient)
        parcel.writeString(majorDiseaseName)
        parcel.writeString(name)
        parcel.writeString(specialtyName)
        // For example, userId 42 writes 1 then 42, while null writes only 0, so the reader skips
        // readLong.
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(videoUrl)
        if (workingYears != null) {
            parcel.writeInt(1)
            parcel.writeInt(workingYears)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorJobInfo> {
        override fun createFromParcel(parcel: Parcel): DoctorJobInfo {
            // The arguments are positional and must follow the write order, including reading each
            // presence flag before its value.
            return DoctorJobInfo(
                parcel.readParcelable<ImageUrl>(DoctorJobInfo::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DoctorJobInfo?> {
            return arrayOfNulls(size)
        }
    }
}
