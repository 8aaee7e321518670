/*
 * Models a doctor's membership offer that Gson parses from JSON and that Android components pass
 * around as a Parcelable. DoctorMember holds status and type enums, lists of basic and premium
 * Rights, and a list of Price tiers. Each nested type writes itself to a Parcel and reads itself
 * back through its own Creator, in the same field order. Enums travel by constant name and are
 * restored with valueOf, and nullable values in Rights are preceded by an int presence flag. Each
 * class also supplies a DiffUtil callback for list adapters.
 */
package com.renbeno.wireless.patient.mvp.model.doctor

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.renbeno.wireless.patient.utils.ImageUrl
import java.math.BigDecimal

data class DoctorMember(val creatorUid: Int,
                        val gmtCreated: Long,
                        val gmtModified: Long,
                        val id: Int,
                        val purchaseCount: Int,
                        val status: Status = Status.Unknown,
                        val type: Type = Type.Unknown,
                        @SerializedName(value = "basicList", alternate = ["basicBenefitList"])
                        val basicRights: List<Rights> = emptyList(),
                        @SerializedName(value = "premiumList", alternate = ["premiumBenefitList"])
                        val premiumRights: List<Rights> = emptyList(),
                        @SerializedName("priceList")
                        val prices: List<Price> = emptyList(),
                        val title: String?,
                        val doctorName: String?,
                        val avatar: ImageUrl?,
                        val specialty: String?) : Parcelable {
    /**
     * Gson maps the JSON strings "10", "40", "50" and "90" to the annotated constants. Unknown
     * carries no annotation. value holds the same number for code that works with the int form.
     */
    enum class Status(val value: Int, val title: String) : Parcelable {
        @SerializedName("10")
        Saved(10, "已保存"),

        @SerializedName("40")
        Published(40, "已发布"),

        @SerializedName("50")
        UnPublished(50, "已下架"),

        @SerializedName("90")
        Archived(90, "已归档"),

        Unknown(-1, "未知");

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written, so renaming a constant makes valueOf fail on any
         * parcel written under the old name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        class Creator : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and the !! throws if the string read back is null.
                return Status.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = Creator()
        }
    }

    /**
     * value is the code used in the member JSON, so SuperVip is 1 and Vip is 2. orderType is a
     * separate code searched by orderTypeOf, and typeString is one string per constant.
     */
    enum class Type(val value: Int, val title: String, val orderType: Int, val typeString: String) : Parcelable {
        @SerializedName("2")
        Vip(2, "普通会员", 20, "member"),

        @SerializedName("1")
        SuperVip(1, "超级VIP", 30, "superMember"),

        Unknown(-1, "未知", -1, "unknown");

        val isSuper get() = this == SuperVip

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> = Creator()

            /**
             * This is a linear search over the constants by value, falling back to Unknown:
             * typeOf(1) gives SuperVip and typeOf(7) gives Unknown, while typeOf(-1) reaches
             * Unknown by a direct match.
             */
            fun typeOf(value: Int) = Type.values().firstOrNull { it.value == value } ?: Unknown

            /**
             * This runs the same search by orderType: orderTypeOf(20) gives Vip, orderTypeOf(30)
             * gives SuperVip, and any other number gives Unknown.
             */
            fun orderTypeOf(orderType: Int) = Type.values().firstOrNull { it.orderType == orderType } ?: Unknown
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        class Creator : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One purchasable tier of a membership: price and actualPrice are BigDecimal amounts, and
     * expireMonth is the duration figure that timesString formats.
     */
    data class Price(val actualPrice: BigDecimal,
                     val expireMonth: Int,
                     val id: Int,
                     val memId: Int,
                     val price: BigDecimal,
                     val recommended: Boolean) : Parcelable {
        /**
         * Values of 30 or more are divided by 30 with integer division and shown with the first
         * suffix; smaller values are shown unchanged with the second. For example, 90 gives "3"
         * and 45 gives "1" (the remainder is dropped), both with the first suffix, while 15 gives
         * "15" with the second.
         */
        val timesString get() = if (expireMonth >= 30) "${expireMonth / 30}个月" else "${expireMonth}天"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // BigDecimal is written with writeSerializable, which keeps its exact digits and
            // scale. The Creator must read in this same order: actualPrice, expireMonth, id,
            // memId, price, recommended.
            parcel.writeSerializable(actualPrice)
            parcel.writeInt(expireMonth)
            parcel.writeInt(id)
            parcel.writeInt(memId)
            parcel.writeSerializable(price)
            // recommended travels as the int 1 or 0 and is turned back into a Boolean on read by
            // testing for non-zero.
            parcel.writeInt(if (recommended) 1 else 0)
        }

        class Creator : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                // The casts assume both serializable slots hold BigDecimal, so any drift from
                // writeToParcel's order throws ClassCastException.
                return Price(parcel.readSerializable() as BigDecimal, parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), parcel.readSerializable() as BigDecimal, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * areItemsTheSame uses full data-class equality across all six fields, while
         * areContentsTheSame compares only id, price and actualPrice. DiffUtil calls the second
         * only for pairs the first has matched.
         */
        object Diff : DiffUtil.ItemCallback<Price>() {
            override fun areItemsTheSame(oldItem: Price, newItem: Price): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Price, newItem: Price): Boolean {
                return oldItem.id == newItem.id && oldItem.price == newItem.price && oldItem.actualPrice == newItem.actualPrice
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Price> = Creator()
        }
    }

    /**
     * One benefit entry with optional fields for consultations, pricing and usage counts. The
     * alternates let the same class read id/usersBenefitId, times/leftTimes and title/benefitName,
     * so it parses payloads that use either naming.
     */
    data class Rights(val category: Category? = Category.Unknown,
                      val explanation: String? = "",
                      val icon: ImageUrl,
                      val bigIcon: ImageUrl? = null,
                      val detailIcon: List<ImageUrl>? = null,
                      @SerializedName(value = "id", alternate = ["usersBenefitId"])
                      val id: Int,
                      val subtitle: String? = null,
                      @SerializedName(value = "times", alternate = ["leftTimes"])
                      val times: Int = 0,
                      val usedTimes: Int = 0,
                      @SerializedName(value = "title", alternate = ["benefitName"])
                      val title: String,
                      val consultationType: Int? = null,
                      val description: String? = null,
                      val discountPrice: Double? = null,
                      val doctorUid: Int? = null,
                      val extendedParam: String? = null,
                      val instruction: String? = null,
                      val mandatory: Boolean? = null,
                      val memId: Int? = null,
                      val minutesPerTime: Int? = null,
                      val price: Double? = null,
                      val range: Int? = null,
                      val restriction: Boolean? = null,
                      val status: Status? = Status.Unknown,
                      val tag: String? = null,
                      val templateId: Int? = null,
                      val totalServiceTime: Int? = null,
                      val numberOfPeople: Int? = null) : Parcelable {
        /** A local cell (e.g. the grid's "expand" entry): a category, its picture and its name, id 0. */
        constructor(category: Category?, pic: ImageUrl, name: String) : this(category = category, icon = pic, id = 0, title = name)

        // Gson maps "1" and "2" to Basic and Premium; Unknown has value 0 and no annotation.
        enum class Category(val value: Int, val title: String) : Parcelable {
            @SerializedName("1")
            Basic(1, "基本权益"),

            @SerializedName("2")
            Premium(2, "增值权益"),

            Unknown(0, "unknown");

            val isPremium get() = this == Premium

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            class Creator : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                    return Category.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Category> = Creator()
            }
        }

        // Inside Rights, the name Status resolves to this enum rather than DoctorMember.Status, so
        // the status field and Rights.Creator use these three constants. Unknown here is also
        // bound to "0".
        enum class Status(val value: Int, val title: String) : Parcelable {
            @SerializedName("2")
            Bind(2, "Bind"),

            @SerializedName("1")
            Unbind(1, "Unbind"),

            @SerializedName("0")
            Unknown(0, "Unknown");

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
            }

            class Creator : Parcelable.Creator<Status> {
                override fun createFromParcel(parcel: Parcel): Status {
                    return Status.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Status?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Status> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // The field order here is the wire format that Creator.createFromParcel reads back one to
        // one. Adding, removing or reordering a field needs the same change in both places, or
        // every later read lands on the wrong bytes.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable non-string values get an int flag first: 1 followed by the value, or a lone
            // 0. This is needed because Parcel primitives cannot carry null. Strings need no flag,
            // since writeString and readString carry null themselves.
            if (category != null) {
                parcel.writeInt(1)
                parcel.writeString(category.name)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(explanation)
            // icon is non-null, and Creator asserts that with !! after readParcelable. bigIcon may
            // be null, which writeParcelable records so that readParcelable returns null.
            parcel.writeParcelable(icon, flags)
            parcel.writeParcelable(bigIcon, flags)
            // The list is written as flag, size, then each element, so an empty list (flag 1, size
            // 0) stays distinct from null (flag 0).
            if (detailIcon != null) {
                parcel.writeInt(1)
                parcel.writeInt(detailIcon.size)
                detailIcon.forEach { parcel.writeParcelable(it, flags) }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt(id)
            parcel.writeString(subtitle)
            parcel.writeInt(times)
            parcel.writeInt(usedTimes)
            parcel.writeString(title)
            if (consultationType != null) {
                parcel.writeInt(1)
                parcel.writeInt(consultationType)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(description)
            if (discountPrice != null) {
                parcel.writeInt(1)
                parcel.writeDouble(discountPrice)
            } else {
                parcel.writeInt(0)
            }
            if (doctorUid != null) {
                parcel.writeInt(1)
                parcel.writeInt(doctorUid)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(extendedParam)
            parcel.writeString(instruction)
            // Booleans inside the flag scheme take three states: flag 0 for null, otherwise flag 1
            // followed by 1 for true or 0 for false.
            if (mandatory != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (mandatory) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            if (memId != null) {
                parcel.writeInt(1)
                parcel.writeInt(memId)
            } else {
                parcel.writeInt(0)
            }
            if (minutesPerTime != null) {
                parcel.writeInt(1)
                parcel.writeInt(minutesPerTime)
            } else {
                parcel.writeInt(0)
            }
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            } else {
                parcel.writeInt(0)
            }
            if (range != null) {
                parcel.writeInt(1)
                parcel.writeInt(range)
            } else {
                parcel.writeInt(0)
            }
            if (restriction != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (restriction) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            // status is stored by its Rights.Status constant name and restored with valueOf, so it
            // has the same renaming constraint as the other enums.
            if (status != null) {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(tag)
            if (templateId != null) {
                parcel.writeInt(1)
                parcel.writeInt(templateId)
            } else {
                parcel.writeInt(0)
            }
            if (totalServiceTime != null) {
                parcel.writeInt(1)
                parcel.writeInt(totalServiceTime)
            } else {
                parcel.writeInt(0)
            }
            if (numberOfPeople != null) {
                parcel.writeInt(1)
                parcel.writeInt(numberOfPeople)
            } else {
                parcel.writeInt(0)
            }
        }

        // Each nullable value is preceded by a presence flag, mirroring writeToParcel.
        class Creator : Parcelable.Creator<Rights> {
            override fun createFromParcel(parcel: Parcel): Rights {
                // Each read consumes exactly what the matching write produced, and the category
                // name is read only when its flag is non-zero.
                val category = if (parcel.readInt() != 0) Category.valueOf(parcel.readString()!!) else null
                val explanation = parcel.readString()
                // Rights's class loader is passed so that readParcelable can find ImageUrl's
                // Creator.
                val icon = parcel.readParcelable<ImageUrl>(Rights::class.java.classLoader)
                val bigIcon = parcel.readParcelable<ImageUrl>(Rights::class.java.classLoader)
                val detailIcon: ArrayList<ImageUrl>?
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    // The list is presized to the written count and filled by exactly that many
                    // reads, each cast to a non-null ImageUrl.
                    detailIcon = ArrayList(count)
                    repeat(count) { detailIcon.add(parcel.readParcelable<ImageUrl>(Rights::class.java.classLoader) as ImageUrl) }
                } else {
                    detailIcon = null
                }
                val id = parcel.readInt()
                val subtitle = parcel.readString()
                val times = parcel.readInt()
                val usedTimes = parcel.readInt()
                val title = parcel.readString()
                val consultationType = if (parcel.readInt() != 0) parcel.readInt() else null
                val description = parcel.readString()
                val discountPrice = if (parcel.readInt() != 0) parcel.readDouble() else null
                val doctorUid = if (parcel.readInt() != 0) parcel.readInt() else null
                val extendedParam = parcel.readString()
                val instruction = parcel.readString()
                val mandatory = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val memId = if (parcel.readInt() != 0) parcel.readInt() else null
                val minutesPerTime = if (parcel.readInt() != 0) parcel.readInt() else null
                val price = if (parcel.readInt() != 0) parcel.readDouble() else null
                val range = if (parcel.readInt() != 0) parcel.readInt() else null
                val restriction = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val status = if (parcel.readInt() != 0) Status.valueOf(parcel.readString()!!) else null
                val tag = parcel.readString()
                val templateId = if (parcel.readInt() != 0) parcel.readInt() else null
                val totalServiceTime = if (parcel.readInt() != 0) parcel.readInt() else null
                val numberOfPeople = if (parcel.readInt() != 0) parcel.readInt() else null
                // Arguments are positional and must follow the primary constructor's order. icon!!
                // and title!! hold because both fields are non-null when written.
                return Rights(category, explanation, icon!!, bigIcon, detailIcon, id, subtitle, times, usedTimes,
                        title!!, consultationType, description, discountPrice, doctorUid, extendedParam, instruction,
                        mandatory, memId, minutesPerTime, price, range, restriction, status, tag, templateId,
                        totalServiceTime, numberOfPeople)
            }

            override fun newArray(size: Int): Array<Rights?> {
                return arrayOfNulls(size)
            }
        }

        // Items are matched by id alone and count as unchanged only when every field is equal.
        // Cells built with the three-argument constructor all have id 0, so DiffUtil treats any
        // two of them as the same item.
        object Diff : DiffUtil.ItemCallback<Rights>() {
            override fun areItemsTheSame(oldItem: Rights, newItem: Rights) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Rights, newItem: Rights) = oldItem == newItem
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Rights> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested Rights and Price values are written inline with their own writeToParcel and flags 0,
     * not with writeParcelable, so no class name precedes them. Creator must read them back
     * through the matching CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(creatorUid)
        parcel.writeLong(gmtCreated)
        parcel.writeLong(gmtModified)
        parcel.writeInt(id)
        parcel.writeInt(purchaseCount)
        // status and type are non-null and written by name, so Creator reads them with !! and
        // valueOf.
        parcel.writeString(status.name)
        parcel.writeString(type.name)
        // Each list goes out as its size followed by its elements; an empty list writes just 0 and
        // reads back as an empty ArrayList.
        parcel.writeInt(basicRights.size)
        basicRights.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(premiumRights.size)
        premiumRights.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(prices.size)
        prices.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(title)
        parcel.writeString(doctorName)
        // avatar may be null; writeParcelable records that, and readParcelable returns null for
        // it.
        parcel.writeParcelable(avatar, flags)
        parcel.writeString(specialty)
    }

    /**
     * Reads fields in writeToParcel's order: the scalars, the two enum names, the three counted
     * lists, then title, doctorName, avatar and specialty.
     */
    class Creator : Parcelable.Creator<DoctorMember> {
        override fun createFromParcel(parcel: Parcel): DoctorMember {
            val creatorUid = parcel.readInt()
            val gmtCreated = parcel.readLong()
            val gmtModified = parcel.readLong()
            val id = parcel.readInt()
            val purchaseCount = parcel.readInt()
            val status = Status.valueOf(parcel.readString()!!)
            val type = Type.valueOf(parcel.readString()!!)
            val basicCount = parcel.readInt()
            val basicRights = ArrayList<Rights>(basicCount)
            // Delegating to Rights.CREATOR reads exactly one inline Rights per iteration, matching
            // the direct writeToParcel calls on the write side.
            repeat(basicCount) { basicRights.add(Rights.CREATOR.createFromParcel(parcel)) }
            val premiumCount = parcel.readInt()
            val premiumRights = ArrayList<Rights>(premiumCount)
            repeat(premiumCount) { premiumRights.add(Rights.CREATOR.createFromParcel(parcel)) }
            val priceCount = parcel.readInt()
            val prices = ArrayList<Price>(priceCount)
            repeat(priceCount) { prices.add(Price.CREATOR.createFromParcel(parcel)) }
            val title = parcel.readString()
            val doctorName = parcel.readString()
            // DoctorMember's class loader lets readParcelable locate ImageUrl's Creator.
            val avatar = parcel.readParcelable<ImageUrl>(DoctorMember::class.java.classLoader)
            val specialty = parcel.readString()
            return DoctorMember(creatorUid, gmtCreated, gmtModified, id, purchaseCount, status, type, basicRights,
                    premiumRights, prices, title, doctorName, avatar, specialty)
        }

        override fun newArray(size: Int): Array<DoctorMember?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * areItemsTheSame needs full data-class equality, including every nested list, while
     * areContentsTheSame checks only id. DiffUtil asks the second only for pairs the first has
     * already matched.
     */
    object Diff : DiffUtil.ItemCallback<DoctorMember>() {
        override fun areItemsTheSame(oldItem: DoctorMember, newItem: DoctorMember) = oldItem == newItem

        override fun areContentsTheSame(oldItem: DoctorMember, newItem: DoctorMember) = oldItem.id == newItem.id
    }

    /**
     * Each nested type keeps its own CREATOR the same way; this one is what the framework uses to
     * rebuild DoctorMember itself.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorMember> = Creator()
    }
}
