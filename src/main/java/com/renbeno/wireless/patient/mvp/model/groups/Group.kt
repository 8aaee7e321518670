/*
 * Holds one group (圈子) as parsed from JSON by a Moshi-generated adapter, and lets it be passed
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must write and read the fields in
 * exactly the same order and encoding, because a Parcel carries no field names. Nullable numbers
 * and booleans are sent with a presence flag in front of the value. Diff lets a DiffUtil-driven
 * list match groups by id and spot changes through data class equality.
 */
package com.renbeno.wireless.patient.mvp.model.groups

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.squareup.moshi.JsonClass
import com.renbeno.wireless.patient.utils.ImageUrl

/**
 * 圈子
 */
@JsonClass(generateAdapter = true)
data class Group(
    val categoryName: String? = null,//圈子分类名称
    val foundersAvatar: ImageUrl? = null,//创始人头像
    val foundersName: String? = null,//创始人昵称
    val foundersUserId: Long,//创始人id
    val id: Long,//圈子id
    val name: String? = null,//圈子名
    val pendingAuditCount: Int? = null,//待加入圈子人数
    val pictureWall: ImageUrl? = null,//圈子背景图
    val pictureWallSquare: ImageUrl? = null,
    val pictureWallThumbnail: ImageUrl? = null,

    val privacy: Boolean = false,//true 私有 false 公开
    val joined: Boolean? = null,//是否加入圈子
    val latestPublishTime: Long? = null,//最新发帖时间
    val memberCount: Int? = null,//成员人数
    val applied: Boolean? = null,//是否申请了入群
    val type: Int? = null//圈子的类型
) : Parcelable {
    companion object {
        const val EXTRA_DATA = "groups.Group"
        const val EXTRA_DATA_ID = "groups.Group.id"

        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            // Reads in constructor parameter order, which matches the write order of
            // writeToParcel. Each "if (readInt() != 0)" first consumes the presence flag and only
            // then reads the value, so a null field takes up one int.
            override fun createFromParcel(parcel: Parcel): Group = parcel.run {
                Group(
                    readString(),
                    readParcelable(Group::class.java.classLoader),
                    readString(),
                    readLong(),
                    readLong(),
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    readParcelable(Group::class.java.classLoader),
                    readParcelable(Group::class.java.classLoader),
                    readParcelable(Group::class.java.classLoader),
                    readInt() != 0,
                    if (readInt() != 0) readInt() != 0 else null,
                    if (readInt() != 0) readLong() else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) readInt() != 0 else null,
                    if (readInt() != 0) readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Strings and the ImageUrl fields are written directly. For example, memberCount = 12 writes 1
     * and then 12, while null writes only 0, which the reader turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeParcelable(foundersAvatar, flags)
        parcel.writeString(foundersName)
        parcel.writeLong(foundersUserId)
        parcel.writeLong(id)
        parcel.writeString(name)
        if (pendingAuditCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(pendingAuditCount)
        } else parcel.writeInt(0)
        parcel.writeParcelable(pictureWall, flags)
        parcel.writeParcelable(pictureWallSquare, flags)
        parcel.writeParcelable(pictureWallThumbnail, flags)
        // privacy is non-null, so it takes one int with no presence flag: 1 for true, 0 for false.
        parcel.writeInt(if (privacy) 1 else 0)
        if (joined != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (joined) 1 else 0)
        } else parcel.writeInt(0)
        if (latestPublishTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(latestPublishTime)
        } else parcel.writeInt(0)
        if (memberCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(memberCount)
        } else parcel.writeInt(0)
        if (applied != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (applied) 1 else 0)
        } else parcel.writeInt(0)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else parcel.writeInt(0)
    }

    /**
     * areItemsTheSame treats two groups as the same row when their ids match. areContentsTheSame
     * uses data class equals over every constructor property, so any field that differs, such as
     * joined, is reported as a change.
     */
    object Diff : DiffUtil.ItemCallback<Group>() {
        override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean = oldItem == newItem
    }
}
