/*
 * Holds an upload token together with pairs that map original file names to upload file names. It
 * can be read from JSON through Moshi-generated adapters and passed between Android components as
 * a Parcelable. writeToParcel writes the token, then the pair count, then each pair's two strings.
 * The parcel constructor reads them back in that exact order through readKeyPairs and KeyPair's
 * creator, so both sides must change together.
 */
package com.renbeno.wireless.patient.mvp.model.cloud

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * With the generated adapter, a JSON object that lacks keyPairs gets the empty ArrayList default.
 */
@JsonClass(generateAdapter = true)
data class QiniuToken(
        val token: String,
        val keyPairs: List<KeyPair> = ArrayList()
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            readKeyPairs(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // Count first, then each pair's fields without per-item markers
        parcel.writeInt(keyPairs.size)
        for (pair in keyPairs) {
            pair.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonClass(generateAdapter = true)
    data class KeyPair(
            val originalFileName: String,
            val uploadFileName: String
    ) : Parcelable {
        /**
         * Reads the fields in the order writeToParcel writes them: the original name, then the
         * upload name.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(originalFileName)
            parcel.writeString(uploadFileName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<KeyPair> {
            override fun createFromParcel(parcel: Parcel): KeyPair {
                return KeyPair(parcel)
            }

            override fun newArray(size: Int): Array<KeyPair?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QiniuToken> {
        override fun createFromParcel(parcel: Parcel): QiniuToken {
            return QiniuToken(parcel)
        }

        override fun newArray(size: Int): Array<QiniuToken?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count first, so a count of 0 yields an empty list. Each pass consumes two
         * strings, so a count of 2 reads four strings after the count.
         */
        private fun readKeyPairs(parcel: Parcel): List<KeyPair> {
            var count = parcel.readInt()
            val list = ArrayList<KeyPair>(count)
            while (count != 0) {
                list.add(KeyPair.CREATOR.createFromParcel(parcel))
                count--
            }
            return list
        }
    }
}
