/*
 * Defines a specialty detail record that Android components can pass to each other through a
 * Parcel, plus a nested introduction, a feature list item and a lighter list row. SpecialDetails
 * and Feature write their Parcel format by hand, so each writeToParcel and its matching
 * createFromParcel must visit the same fields in the same order. A nullable number or nested
 * object is written as an int flag (1 present, 0 absent) followed by the value. A list is written
 * as a flag, a count and then each element. Introduction gets its Parcel code from @Parcelize, and
 * SpecialDetails reaches that generated creator through the reflective creatorOf helper.
 */
package com.renbeno.wireless.patient.mvp.model.specials

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.utils.ImageUrl

import kotlinx.android.parcel.Parcelize

/**
 * Only id and avatar have no default value, so every caller must supply both; avatar may still be
 * null.
 */
data class SpecialDetails(

    val categoryName: String? = null,

    val createTime: Long? = null,

    val experts: List<SpecialMember>? = null,

    val features: List<Feature>? = null,

    val follow: Int? = null,

    val followCount: Int? = null,

    val hospitalName: String? = null,

    val id: Long,

    val introduction: Introduction? = null,

    val join: Int? = null,

    val members: List<SpecialMember>? = null,

    val name: String? = null,

    val organizationName: String? = null,

    val owner: Int? = null,

    val pictureWall: String? = null,

    val pictureWallSquare: String? = null,

    val pictureWallThumbnail: String? = null,

    val specialtyName: String? = null,

    val status: Int? = null,

    val userInfo: SimpleUserInfo? = null,

    val avatar: ImageUrl?
) : Parcelable {

    /**
     * Strings need no presence flag because writeString and readString carry null themselves. For
     * example, createTime = null writes the single int 0, while createTime = 5 writes int 1 and
     * then long 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        if (createTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        } else {
            parcel.writeInt(0)
        }
        // Elements are written one after another with no per-element flag. Two experts give 1, 2
        // and then two member records; an empty list gives 1, 0 and reads back as an empty list,
        // not null.
        if (experts != null) {
            parcel.writeInt(1)
            parcel.writeInt(experts.size)
            experts.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (features != null) {
            parcel.writeInt(1)
            parcel.writeInt(features.size)
            features.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (follow != null) {
            parcel.writeInt(1)
            parcel.writeInt(follow)
        } else {
            parcel.writeInt(0)
        }
        if (followCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(followCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hospitalName)
        // The id is non-null, so it is written bare and read with a plain readLong at the same
        // position.
        parcel.writeLong(id)
        if (introduction != null) {
            parcel.writeInt(1)
            // Only the introduction's fields are written, with no class name, so the reader must
            // already know the type and must use Introduction's own creator.
            introduction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (join != null) {
            parcel.writeInt(1)
            parcel.writeInt(join)
        } else {
            parcel.writeInt(0)
        }
        if (members != null) {
            parcel.writeInt(1)
            parcel.writeInt(members.size)
            members.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(organizationName)
        if (owner != null) {
            parcel.writeInt(1)
            parcel.writeInt(owner)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pictureWall)
        parcel.writeString(pictureWallSquare)
        parcel.writeString(pictureWallThumbnail)
        parcel.writeString(specialtyName)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        if (userInfo != null) {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable also records the class, which is why the reader passes a class loader to
        // readParcelable. This is the only nested value here that receives the caller's flags; the
        // others get 0.
        parcel.writeParcelable(avatar, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialDetails> {
            override fun createFromParcel(parcel: Parcel): SpecialDetails {
                // Kotlin evaluates named arguments in the order they are written at the call site.
                // The reads therefore happen top to bottom and must follow writeToParcel's field
                // order even though the arguments are named.
                return SpecialDetails(
                            categoryName = parcel.readString(),
                            createTime = if (parcel.readInt() != 0) parcel.readLong() else null,
                            experts = if (parcel.readInt() != 0) {
                                // The count is read before the elements. The loop counts down from
                                // it and calls the element creator once per entry, so a count of 3
                                // consumes three member records from the parcel.
                                val size = parcel.readInt()
                                var i = size
                                val list = ArrayList<SpecialMember>(size)
                                while (i != 0) {
                                    list.add(SpecialMember.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                                list
                            } else {
                                null
                            },
                            features = if (parcel.readInt() != 0) {
                                val size = parcel.readInt()
                                var i = size
                                val list = ArrayList<Feature>(size)
                                while (i != 0) {
                                    list.add(Feature.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                                list
                            } else {
                                null
                            },
                            follow = if (parcel.readInt() != 0) parcel.readInt() else null,
                            followCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                            hospitalName = parcel.readString(),
                            id = parcel.readLong(),
                            introduction = if (parcel.readInt() != 0){
                                // @Parcelize puts its CREATOR on Introduction where Kotlin source
                                // cannot name it, so the reflective creatorOf helper is used to
                                // get it.
                                creatorOf<Introduction>().createFromParcel(parcel)}else{
                                null
                            },
                            join = if (parcel.readInt() != 0) parcel.readInt() else null,
                            members = if (parcel.readInt() != 0) {
                                val size = parcel.readInt()
                                var i = size
                                val list = ArrayList<SpecialMember>(size)
                                while (i != 0) {
                                    list.add(SpecialMember.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                                list
                            } else {
                                null
                            },
                            name = parcel.readString(),
                            organizationName = parcel.readString(),
                            owner = if (parcel.readInt() != 0) parcel.readInt() else null,
                            pictureWall = parcel.readString(),
                            pictureWallSquare = parcel.readString(),
                            pictureWallThumbnail = parcel.readString(),
                            specialtyName = parcel.readString(),
                            status = if (parcel.readInt() != 0) parcel.readInt() else null,
                            userInfo = if (parcel.readInt() != 0) creatorOf<SimpleUserInfo>().createFromParcel(parcel) else null,
                            avatar = parcel.readParcelable(SpecialDetails::class.java.classLoader)
                )

            }

            // The framework uses this to allocate typed arrays, which it then fills itself.
            override fun newArray(size: Int): Array<SpecialDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class Introduction(

            val createTime: Long? = null,

            val id: Long? = null,
        //亚专科主要介绍
            val introduction: String? = null,
            val link: String? = null,
        //在哪里
            val location: String? = null,
        //人群
            val mission: String? = null,

            val organizations: String? = null,

            val specialtyId: Long? = null,

            val tel: String? = null,

            val treatmentCount: Int? = null
            ): Parcelable{

    }

    /**
     * Feature is parceled by hand like SpecialDetails: strings are written bare, the icon through
     * writeParcelable, and the two int ids behind presence flags.
     */
    data class Feature(

            val content: String? = null,

            val icon: ImageUrl? = null,

            val id: Int? = null,

            val specialtyId: Int? = null,

            val title: String? = null
            ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is content, icon, id flag and value, specialtyId flag and value, then
         * title. createFromParcel reads in exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeParcelable(icon, flags)
            if (id != null) {
                parcel.writeInt(1)
                parcel.writeInt(id)
            } else {
                parcel.writeInt(0)
            }
            if (specialtyId != null) {
                parcel.writeInt(1)
                parcel.writeInt(specialtyId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(title)
        }

        /**
         * Naming the companion CREATOR gives Feature a static CREATOR field, which both the
         * framework and SpecialDetails use.
         */
        companion object CREATOR : Parcelable.Creator<Feature> {
            override fun createFromParcel(parcel: Parcel): Feature {
                return Feature(
                        content = parcel.readString(),
                        icon = parcel.readParcelable(Feature::class.java.classLoader),
                        id = if (parcel.readInt() != 0) parcel.readInt() else null,
                        specialtyId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        title = parcel.readString(),
                )

            }

            override fun newArray(size: Int): Array<Feature?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Simple is a five-field projection for list rows and does not implement Parcelable.
     */
    data class Simple(
            val avatar: ImageUrl? = null,
            val follow: Int? = null,
            val hospitalName: String? = null,
            val id: Long,
            val name: String? = null
                ){

        /**
         * This callback lets a list adapter decide whether a row can be kept. For example, the
         * same id with follow changed from 0 to 1 counts as the same item with different contents,
         * so the row is rebound rather than replaced.
         */
        object Diff : DiffUtil.ItemCallback<Simple>() {
            override fun areItemsTheSame(oldItem: Simple, newItem: Simple): Boolean = oldItem.id == newItem.id
            /**
             * The data-class equality compares all five fields, including the avatar ImageUrl.
             */
            override fun areContentsTheSame(oldItem: Simple, newItem: Simple): Boolean = oldItem == newItem
        }
    }
}

/** The CREATOR field that @Parcelize generates, which Kotlin source cannot name. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Parcelable> creatorOf(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
