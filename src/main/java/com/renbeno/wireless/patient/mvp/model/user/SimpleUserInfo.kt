/*
 * Holds a user summary that is passed between Android components as a Parcelable and compared in
 * RecyclerView lists through DiffUtil. The outer class is serialized by the Parcelize plugin,
 * while the nested Banner writes and reads its own fields by hand in a fixed order. The derived
 * properties choose between the doctor and patient score fields based on the user type.
 */
package com.renbeno.wireless.patient.mvp.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.utils.ImageUrl
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimpleUserInfo(
    val avatar: ImageUrl? = null,
    val bgPic: List<ImageUrl>? = null,
    val certificated: Int? = null,
    val disease: String? = null,
    val id: Int,
    val name: String? = null,

    val nickname: String? = null,
    val patientScore: Int? = null,
    val region: String? = null,
    val score: Int? = null,
    val specialty: String? = null,

    val treatment: String? = null,
    val type: UserType,
    var banner: ArrayList<Banner>? = ArrayList()
) : Parcelable {

    data class Banner(
        val id: Int,
        val userId: Int,
        val sort: String,
        val status: Int,
        val type: String,
        val url: String,
        val createTime: String
    ) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them: int, int, string, int,
         * then three strings. Changing one side without the other shifts every later value, and
         * each !! throws if a string comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        val mediaSources: String
            get() {
                return ImageUrl(url).toString()

            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(userId)
            parcel.writeString(sort)
            parcel.writeInt(status)
            parcel.writeString(type)
            parcel.writeString(url)
            parcel.writeString(createTime);
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up the companion named CREATOR to rebuild Banner objects from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner {
                return Banner(parcel)
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * True only when certificated equals 9, so a null value gives false.
     */
    fun isCertificated() = certificated != null && certificated == 9

    /** Property form of isCertificated(). */
    val isCertificated: Boolean
        /**
         * The getter is renamed on the JVM because it would otherwise compile to the same
         * isCertificated() signature as the function above.
         */
        @JvmName("isCertificatedValue") get() = isCertificated()

    /** Whether this user is a doctor (an official account counts as one). */
    val isDoctor: Boolean
        get() = type.isDoctor()

    /** The name a team list shows: the real name, else the nickname. */
    val partyName: String?
        get() = if (name.isNullOrEmpty()) nickname else name

    /**
     * Doctors get score minus 7, and patients get patientScore divided by 20 with integer
     * division. A missing value counts as 0, so score 10 gives 3, patientScore 85 gives 4, and a
     * doctor with no score gives -7.
     */
    val rating
        get() = when {
            type.isDoctor() -> (score ?: 0) - 7
            type.isPatient() -> (patientScore ?: 0) / 20
            else -> 0
        }

    /**
     * The elvis operator applies to the whole when expression, so a null score or patientScore
     * yields 0.
     */
    val level
        get() = when {
            type.isDoctor() -> score
            type.isPatient() -> patientScore
            else -> 0
        } ?: 0

    object Diff : DiffUtil.ItemCallback<SimpleUserInfo>() {
        override fun areItemsTheSame(
            oldItem: SimpleUserInfo,
            newItem: SimpleUserInfo
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SimpleUserInfo,
            newItem: SimpleUserInfo
        ) = oldItem.id == newItem.id
    }
}
