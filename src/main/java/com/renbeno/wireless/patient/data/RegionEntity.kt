package com.renbeno.wireless.patient.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "regions")
data class RegionEntity(
    @PrimaryKey val agencyCode: Int,
    val parentAgencyCode: Int,
    val level: Int,
    val name: String,
) : Parcelable {

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the reads in createFromParcel: three ints, then name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(agencyCode)
        dest.writeInt(parentAgencyCode)
        dest.writeInt(level)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionEntity> = object : Parcelable.Creator<RegionEntity> {
            override fun createFromParcel(source: Parcel): RegionEntity {
                // name is non-null, so a null string from the parcel throws here.
                return RegionEntity(source.readInt(), source.readInt(), source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<RegionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
