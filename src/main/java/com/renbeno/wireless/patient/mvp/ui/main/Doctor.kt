/*
 * Holds one doctor record as Gson parses it, where disease and hospital also accept the keys
 * diseaseName and hospitalName, and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the CREATOR's createFromParcel must touch the fields in exactly the same
 * order. Each nullable number, the outPatients list and jobInfo get a 1 or 0 presence marker
 * before them. followState lets a local follow choice override the server's concerned flag, and
 * Diff supports RecyclerView list diffing.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorJobInfo
import com.renbeno.wireless.patient.utils.ImageUrl

/**
 * Strings go through writeString and readString, which carry null on their own, so only nullable
 * primitives, the list and jobInfo need markers. A new property must be added at the same position
 * in both writeToParcel and the constructor call in createFromParcel.
 */
data class Doctor(
        val avatar: ImageUrl,
        val bgPic: String? = null,
        val certificated: Int? = null,
        @SerializedName(alternate = ["diseaseName"], value = "disease")
        val disease: String? = null,
        val diseaseId: Long? = null,
        val id: Long,
        val userId: Long,
        val name: String? = null,
        val nickname: String? = null,
        val patientScore: Int? = null,
        val region: String? = null,
        val score: Int? = null,
        val specialty: String? = null,
        val treatment: String? = null,
        val type: Int? = null,
        val concerned: Boolean? = false,
        val distance: String? = null,
        val outPatients: List<OutPatient>? = ArrayList(),
        val outPatientComment: String? = null,
        @SerializedName(alternate = ["hospitalName"], value = "hospital")
        val hospital: String? = null,
        val hospitalId: String? = null,
        val rankStatus: Int? = 0,
        val lat: Double? = null,
        val lng: Double? = null,
        val jobInfo: DoctorJobInfo? = null
) : Parcelable {
    /**
     * Derived on each read from score: a score of 10 gives 3, and a null score counts as 0, giving
     * -7.
     */
    val rating: Int
        get() = (score ?: 0) - 7

    /** Set once a follow or unfollow call went through; until then the server's concerned flag. */
    @Transient
    private var followed: Boolean? = null

    /** Whether the signed-in user follows this doctor. */
    var followState: Boolean
        get() = followed ?: (concerned == true)
        set(value) { followed = value }

    /**
     * One outpatient slot, flattened as int, string, int; Doctor writes its list elements through
     * this same pair with no per-element marker.
     */
    data class OutPatient(
        val outPatientId: Int,
        val time: String,
        val doctorUid: Int
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OutPatient> = object : Parcelable.Creator<OutPatient> {
                override fun createFromParcel(`in`: Parcel): OutPatient {
                    // The cast needs a stored string; time is non-null, so writeToParcel never
                    // stores null here.
                    return OutPatient(`in`.readInt(), `in`.readString() as String, `in`.readInt())
                }

                override fun newArray(size: Int): Array<OutPatient?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(outPatientId)
            dest.writeString(time)
            dest.writeInt(doctorUid)
        }
    }

    /**
     * The data-class equals compares only constructor properties, so a followState change alone
     * leaves two copies equal. areItemsTheSame needs every such property to match, while
     * areContentsTheSame holds whenever userId matches.
     */
    object Diff : DiffUtil.ItemCallback<Doctor>() {
        override fun areItemsTheSame(oldItem: Doctor, newItem: Doctor): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Doctor, newItem: Doctor): Boolean = oldItem.userId == newItem.userId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * followed is never written, so a copy rebuilt from a parcel takes followState from concerned
     * again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also records the class name, which createFromParcel resolves with
        // Doctor's class loader. The !! there relies on avatar never being null.
        dest.writeParcelable(this.avatar, flags)
        dest.writeString(this.bgPic)
        // Nullable primitives use a marker: certificated = 3 writes 1 then 3, while null writes
        // only 0, so the reader knows whether a value follows.
        if (this.certificated != null) {
            dest.writeInt(1)
            dest.writeInt(this.certificated!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.disease)
        if (this.diseaseId != null) {
            dest.writeInt(1)
            dest.writeLong(this.diseaseId!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(this.id)
        dest.writeLong(this.userId)
        dest.writeString(this.name)
        dest.writeString(this.nickname)
        if (this.patientScore != null) {
            dest.writeInt(1)
            dest.writeInt(this.patientScore!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.region)
        if (this.score != null) {
            dest.writeInt(1)
            dest.writeInt(this.score!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.specialty)
        dest.writeString(this.treatment)
        if (this.type != null) {
            dest.writeInt(1)
            dest.writeInt(this.type!!)
        } else {
            dest.writeInt(0)
        }
        // concerned takes two ints when present: true writes 1,1 and false writes 1,0, while null
        // writes a single 0.
        if (this.concerned != null) {
            dest.writeInt(1)
            dest.writeInt(if (this.concerned!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.distance)
        // An empty list writes 1 then 0 and reads back as an empty ArrayList. A null list writes
        // only 0 and reads back as null.
        if (this.outPatients != null) {
            dest.writeInt(1)
            dest.writeInt(this.outPatients.size)
            for (i in this.outPatients) {
                i.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.outPatientComment)
        dest.writeString(this.hospital)
        dest.writeString(this.hospitalId)
        if (this.rankStatus != null) {
            dest.writeInt(1)
            dest.writeInt(this.rankStatus!!)
        } else {
            dest.writeInt(0)
        }
        if (this.lat != null) {
            dest.writeInt(1)
            dest.writeDouble(this.lat!!)
        } else {
            dest.writeInt(0)
        }
        if (this.lng != null) {
            dest.writeInt(1)
            dest.writeDouble(this.lng!!)
        } else {
            dest.writeInt(0)
        }
        // jobInfo is written inline by its own writeToParcel and read back by
        // DoctorJobInfo.CREATOR, so both must agree on its layout.
        if (this.jobInfo != null) {
            dest.writeInt(1)
            this.jobInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = object : Parcelable.Creator<Doctor> {
            // Kotlin evaluates constructor arguments left to right, so the reads consume the
            // parcel in the order writeToParcel wrote it. Each marker read decides whether the
            // next value read happens.
            override fun createFromParcel(`in`: Parcel): Doctor {
                return Doctor(
                        `in`.readParcelable(Doctor::class.java.classLoader)!!,
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readLong() else null,
                        `in`.readLong(),
                        `in`.readLong(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                        `in`.readString(),
                        if (`in`.readInt() != 0) {
                            // The count written before the elements serves as both the initial
                            // capacity and the loop bound.
                            val _size = `in`.readInt()
                            val _ret = ArrayList<Doctor.OutPatient>(_size)
                            for (i in 0 until _size) {
                                _ret.add(OutPatient.CREATOR.createFromParcel(`in`))
                            }
                            _ret
                        } else {
                            null
                        },
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readDouble() else null,
                        if (`in`.readInt() != 0) `in`.readDouble() else null,
                        if (`in`.readInt() != 0) DoctorJobInfo.CREATOR.createFromParcel(`in`) else null
                )
            }

            // Returns an array of nulls that Parcel fills when reading Doctor arrays.
            override fun newArray(size: Int): Array<Doctor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
