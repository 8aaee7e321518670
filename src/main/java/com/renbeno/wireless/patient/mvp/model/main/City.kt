/*
 * Models one area: code, parent code, level number, name and pinyin, plus a grouping letter
 * derived from the pinyin. Parcelling is written by hand. writeToParcel writes the five
 * constructor values in a fixed order, and the nested Creator reads them back in that same order,
 * so the two must change together. The Level enum is parcelled on its own, by constant name.
 */
package com.renbeno.wireless.patient.mvp.model.main

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern

data class City(
        val agencyCode: Int,
        val parentAgencyCode: Int,
        val level: Int,
        val name: String,
        val pinyin: String
) : Parcelable {

    /**
     * This is declared in the body, so it is left out of equals, hashCode, copy and the parcel. It
     * matches exactly one ASCII letter.
     */
    private val pattern: Pattern = Pattern.compile("[a-zA-Z]")

    /** Index letter for grouping: upper-cased first letter, the pinyin itself for the special entries, else "#". */
    val section: String
        get() {
            return when {
                pinyin.isEmpty() -> "#"
                else -> {
                    // This takes the first UTF-16 char. If that char is one of the two listed
                    // characters, the whole pinyin is returned. Otherwise "beijing" gives "B" and
                    // "1abc" gives "#".
                    when (val firstWord = pinyin.substring(0, 1)) {
                        in "定", "热" -> pinyin
                        else -> when {
                            pattern.matcher(firstWord).matches() -> firstWord.toUpperCase()
                            else -> "#"
                        }
                    }
                }
            }
        }

    enum class Level(val level: Int) : Parcelable {
        Countries(0),
        Provinces(1),
        Cities(2),
        Districts(3);

        override fun describeContents(): Int = 0

        /**
         * Only the constant name is written. valueOf rebuilds it and throws for a null or unknown
         * name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class Creator : Parcelable.Creator<Level> {
            override fun createFromParcel(source: Parcel): Level {
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<Level?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Level> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(agencyCode)
        dest.writeInt(parentAgencyCode)
        dest.writeInt(level)
        dest.writeString(name)
        dest.writeString(pinyin)
    }

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(source: Parcel): City {
            // A null name or pinyin makes the !! throw here.
            return City(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }
}
