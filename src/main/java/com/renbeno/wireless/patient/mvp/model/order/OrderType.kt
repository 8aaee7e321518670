/*
 * Maps each order kind between a numeric code, a Gson JSON key, a display title and a type string,
 * and moves it through Android Parcels by constant name. Lookups by code or type string fall back
 * to Unknown when nothing matches.
 */
package com.renbeno.wireless.patient.mvp.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class OrderType(val value: Int, val title: String, val typeString: String, ) : Parcelable {
    @SerializedName("10")
    OutPatient(value = 10, title = "付费门诊", typeString = "outPatient"),
    @SerializedName("12")
    MemberOutPatient(value = 12, title = "免费门诊", typeString = "memberOutPatient"),
    @SerializedName("13")
    SuperMemberOutPatient(value = 13, title = "免费门诊", typeString = "superMemberoutPatient"),
    @SerializedName("20")
    Member(value = 20, title = "普通会员", typeString = "member"),
    @SerializedName("30")
    SuperMember(value = 30, title = "超级会员", typeString = "superMember"),
    Unknown(value = 0, title = "未知", typeString = "unknown")
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = object : Parcelable.Creator<OrderType> {
            override fun createFromParcel(parcel: Parcel): OrderType {
                // Reads back the constant name written by writeToParcel, so renaming a constant
                // changes what valueOf accepts.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OrderType?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromValue(value: Int): OrderType {
            // Scans all constants in order, e.g. 12 gives MemberOutPatient and 11 gives Unknown.
            return values().firstOrNull { it.value == value } ?: Unknown
        }

        @JvmStatic
        fun fromTypeString(typeString: String): OrderType {
            // The match is exact and case-sensitive, so "superMemberoutPatient" must be passed
            // exactly as written.
            return values().firstOrNull { it.typeString == typeString } ?: Unknown
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
