/*
 * Defines user roles with numeric codes and titles; Gson maps them by code string, while parcels
 * store the constant name. Doctor checks also accept Official.
 */
package com.renbeno.wireless.patient.mvp.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 说明：用户类型
 */
enum class UserType(val value: Int, val title: String) : Parcelable {

    /**
     * Gson reads and writes this constant as code "0"; the other constants follow the same
     * pattern.
     */
    @SerializedName("0")
    Patient(value = 0, title = "Patient"),
    @SerializedName("1")
    Doctor(value = 1, title = "Doctor"),
    @SerializedName("9")
    Official(value = 9, title = "Official"),
    @SerializedName("-1")
    Unknown(-1, "Unknown");

    fun isDoctor(): Boolean {
        return this == Doctor || this == Official
    }

    fun isPatient(): Boolean {
        return this == Patient
    }

    /** Property form of isDoctor()/isPatient(), which many screens read. */
    val isDoctor: Boolean
        @JvmName("isDoctorValue") get() = isDoctor()

    val isPatient: Boolean
        @JvmName("isPatientValue") get() = isPatient()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Example: valueOf(9) gives Official, valueOf(5) gives Unknown.
         */
        fun valueOf(value: Int): UserType {
            return values().find { it.value == value } ?: Unknown
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserType> = object : Parcelable.Creator<UserType> {
            // Reads back the name from writeToParcel and resolves it with the enum's name-based
            // valueOf, not the Int overload.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<UserType>(size)
        }
    }
}
