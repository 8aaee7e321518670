/*
 * Room row for the regions table, where each region points to its parent through parentAgencyCode
 * and carries a level. It also implements Parcelable by hand: writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.renbeno.wireless.patient.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "regions")
data class RegionEntity(
    @PrimaryKey val agencyCode: Int,
    val parentAgencyCode: Int,
    val level: Int,
    val name: String,
    /** Display order within the parent; RegionsDao sorts by it. */
    @ColumnInfo(name = "order_num", defaultValue = "0") val orderNum: Int = 0,
) : Parcelable {

    /**
     * None of the fields is a file descriptor, so no special content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the reads in createFromParcel: three ints, name, then orderNum.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(agencyCode)
        dest.writeInt(parentAgencyCode)
        dest.writeInt(level)
        dest.writeString(name)
        dest.writeInt(orderNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionEntity> = object : Parcelable.Creator<RegionEntity> {
            override fun createFromParcel(source: Parcel): RegionEntity {
                // readString can return null; the !! turns a missing name into a
                // NullPointerException rather than a null field.
                return RegionEntity(source.readInt(), source.readInt(), source.readInt(), source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<RegionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
