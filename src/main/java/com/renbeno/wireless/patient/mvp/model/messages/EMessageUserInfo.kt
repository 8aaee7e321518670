/*
 * Holds a chat participant's profile, derives display values from it, and carries it between
 * Android components as a Parcelable. getUserType turns the raw type code into a UserType, and
 * getRating and getLevel use it to choose between the doctor and patient score fields. The
 * property forms only wrap those functions. writeToParcel and CREATOR must agree field by field on
 * order and on the flag-then-value encoding of nullable numbers, or every later field is read from
 * the wrong position.
 */
package com.renbeno.wireless.patient.mvp.model.messages

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.renbeno.wireless.patient.mvp.model.user.UserType
import com.renbeno.wireless.patient.utils.ImageUrl

data class EMessageUserInfo(
    val avatar: ImageUrl? = null,
    val bgPic: ImageUrl? = null,
    val certificated: Int? = null,
    val chatGroupId: String? = null,
    val chatGroupName: String? = null,
    val chatType: Int? = null,
    val disease: String? = null,
    val id: Int,
    val name: String? = null,
    val nickname: String? = null,
    val patientScore: Int? = null,
    val region: String? = null,
    val score: Int? = null,
    val specialty: String? = null,
    val treatment: String? = null,
    val type: Int = -1,
    val typeOfConsultant: Int = 0,
    val expired: Boolean? = null
) : Parcelable {

    /**
     * Converts the raw type code through UserType.valueOf on each call, so every derived value
     * below is recomputed rather than cached.
     */
    fun getUserType(): UserType = UserType.valueOf(type)

    /**
     * A doctor's rating is score minus 7, so 10 gives 3 and a null score gives -7. A patient's
     * rating is patientScore divided by 20 with integer truncation, so 85 gives 4. Any other type
     * gets 0.
     */
    fun getRating(): Int =
        when {
            getUserType().isDoctor() -> (score ?: 0) - 7
            getUserType().isPatient() -> (patientScore ?: 0) / 20
            else -> 0
        }

    /**
     * The elvis operator applies to the whole when, so a null score or patientScore for the
     * matching type yields 0 instead of null.
     */
    fun getLevel(): Int =
        when {
            getUserType().isDoctor() -> score
            getUserType().isPatient() -> patientScore
            else -> 0
        } ?: 0

    /**
     * Only the exact value 9 counts; null and every other value give false.
     */
    fun isCertificated(): Boolean = certificated != null && certificated == 9

    /** Property forms of getUserType(), getRating(), getLevel() and isCertificated(), which the share lists read. */
    val userType: UserType
        /**
         * The getter is renamed because it would otherwise compile to the same JVM signature as
         * getUserType(). The rating, level and isCertificated properties are renamed for the same
         * reason.
         */
        @JvmName("userTypeValue") get() = getUserType()

    val rating: Int
        @JvmName("ratingValue") get() = getRating()

    val level: Int
        @JvmName("levelValue") get() = getLevel()

    val isCertificated: Boolean
        @JvmName("isCertificatedValue") get() = isCertificated()

    override fun describeContents(): Int = 0

    /**
     * Each nullable number is written as a presence int (1 or 0), followed by the value only when
     * it is present. The field order here is the contract that createFromParcel reads against.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(avatar, flags)
        parcel.writeParcelable(bgPic, flags)
        if (certificated != null) {
            parcel.writeInt(1)
            parcel.writeInt(certificated)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(chatGroupId)
        parcel.writeString(chatGroupName)
        if (chatType != null) {
            parcel.writeInt(1)
            parcel.writeInt(chatType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(disease)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nickname)
        if (patientScore != null) {
            parcel.writeInt(1)
            parcel.writeInt(patientScore)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(region)
        if (score != null) {
            parcel.writeInt(1)
            parcel.writeInt(score)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(specialty)
        parcel.writeString(treatment)
        // type and typeOfConsultant are non-null with defaults, so they are written without a
        // presence flag.
        parcel.writeInt(type)
        parcel.writeInt(typeOfConsultant)
        if (expired != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            parcel.writeInt(if (expired) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EMessageUserInfo> {
            // Reads values in exactly the write order and passes them as constructor arguments in
            // declaration order. For example, a null certificated was written as a single 0, so
            // the next read is chatGroupId's string.
            override fun createFromParcel(parcel: Parcel): EMessageUserInfo = EMessageUserInfo(
                parcel.readParcelable(EMessageUserInfo::class.java.classLoader),
                parcel.readParcelable(EMessageUserInfo::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<EMessageUserInfo?> = arrayOfNulls(size)
        }
    }

    object Diff : DiffUtil.ItemCallback<EMessageUserInfo>() {
        override fun areItemsTheSame(oldItem: EMessageUserInfo, newItem: EMessageUserInfo): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: EMessageUserInfo,
            newItem: EMessageUserInfo
        ): Boolean = oldItem.id == newItem.id
    }
}
