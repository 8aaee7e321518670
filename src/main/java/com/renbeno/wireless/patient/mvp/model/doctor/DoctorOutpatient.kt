/*
 * Holds one outpatient time-slot record, with every field nullable, so it can be shown in
 * RecyclerView lists and passed between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must stay in lockstep. Each nullable number goes out as a 1/0 presence
 * flag, followed by the value only when the flag is 1. Strings are written directly. Reads are
 * positional into the constructor, so adding, removing or reordering a field means changing the
 * property list, the writes and the reads together.
 */
package com.renbeno.wireless.patient.mvp.model.doctor

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class DoctorOutpatient(
    val actualPrice: Double? = null,
    val assignType: Int? = null,
    val confirmedAmount: Int? = null,
    val consultationType: Int? = null,
    val doctorUid: Int? = null,
    val fromDateTime: Long? = null,
    val gmtCreated: Long? = null,
    val gmtModified: Long? = null,
    val hospitalCoordinate: String? = null,
    val hospitalId: Int? = null,
    val hospitalName: String? = null,
    val id: Long? = null,
    val inventory: Int? = null,
    val lat: String? = null,
    val lng: String? = null,
    val mapType: String? = null,
    val price: Double? = null,
    val status: Int? = null,
    val title: String? = null,
    val toDateTime: Long? = null,
    val totalAmount: Int? = null,
    val version: Int? = null,
    val available: Int? = null
) : Parcelable {

    /**
     * Both callbacks use the data-class equality over all 23 properties. An edited slot therefore
     * counts as a different item, giving a remove plus insert instead of a change. DiffUtil only
     * asks areContentsTheSame for pairs that already passed areItemsTheSame, so there it can only
     * confirm equality.
     */
    object Diff : DiffUtil.ItemCallback<DoctorOutpatient>() {
        override fun areItemsTheSame(
            oldItem: DoctorOutpatient,
            newItem: DoctorOutpatient
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DoctorOutpatient,
            newItem: DoctorOutpatient
        ) = oldItem == newItem
    }

    class Creator : Parcelable.Creator<DoctorOutpatient> {
        /**
         * Each argument fills the next constructor parameter in order. For example, a null
         * actualPrice was written as a lone 0, so the first readInt returns 0 and readDouble is
         * skipped. The next readInt is then assignType's flag. One mismatched read shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): DoctorOutpatient {
            return DoctorOutpatient(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns a null-filled array of the requested size, which the framework fills when
         * unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<DoctorOutpatient?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorOutpatient> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here defines the parcel layout that createFromParcel reads back. The
     * flags argument does not affect it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an actualPrice of 12.5 writes 1 then 12.5, while null writes only 0. This
        // keeps null distinct from 0.0 after the round trip.
        if (actualPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(actualPrice)
        } else {
            parcel.writeInt(0)
        }
        if (assignType != null) {
            parcel.writeInt(1)
            parcel.writeInt(assignType)
        } else {
            parcel.writeInt(0)
        }
        if (confirmedAmount != null) {
            parcel.writeInt(1)
            parcel.writeInt(confirmedAmount)
        } else {
            parcel.writeInt(0)
        }
        if (consultationType != null) {
            parcel.writeInt(1)
            parcel.writeInt(consultationType)
        } else {
            parcel.writeInt(0)
        }
        if (doctorUid != null) {
            parcel.writeInt(1)
            parcel.writeInt(doctorUid)
        } else {
            parcel.writeInt(0)
        }
        if (fromDateTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(fromDateTime)
        } else {
            parcel.writeInt(0)
        }
        if (gmtCreated != null) {
            parcel.writeInt(1)
            parcel.writeLong(gmtCreated)
        } else {
            parcel.writeInt(0)
        }
        if (gmtModified != null) {
            parcel.writeInt(1)
            parcel.writeLong(gmtModified)
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        parcel.writeString(hospitalCoordinate)
        if (hospitalId != null) {
            parcel.writeInt(1)
            parcel.writeInt(hospitalId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hospitalName)
        // id is a Long, so writeLong here must match readLong on the other side. A width mismatch
        // would misalign all the fields after it.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (inventory != null) {
            parcel.writeInt(1)
            parcel.writeInt(inventory)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(mapType)
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        if (toDateTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(toDateTime)
        } else {
            parcel.writeInt(0)
        }
        if (totalAmount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalAmount)
        } else {
            parcel.writeInt(0)
        }
        if (version != null) {
            parcel.writeInt(1)
            parcel.writeInt(version)
        } else {
            parcel.writeInt(0)
        }
        // available is the last constructor parameter, so it must be written last and read last.
        if (available != null) {
            parcel.writeInt(1)
            parcel.writeInt(available)
        } else {
            parcel.writeInt(0)
        }
    }
}
