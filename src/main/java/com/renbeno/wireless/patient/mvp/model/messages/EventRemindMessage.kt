/*
 * Carries one reminder message between Android components as a Parcel and supports list diffing.
 * The writeToParcel method writes the fields in declaration order. The private Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding or reordering a field
 * therefore means changing both places together. Diff lets a list adapter match rows by id and
 * redraw a row when any field differs.
 */
package com.renbeno.wireless.patient.mvp.model.messages

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.renbeno.wireless.patient.utils.ImageUrl

data class EventRemindMessage(
        val avatar: ImageUrl? = null,
        val category: Int? = null,
        val content: String? = null,
        val createTime: Long? = null,
        val extended: String? = null,
        val fromUid: Int? = null,
        val id: Int? = null,
        val name: String? = null,
        val nickname: String? = null,
        val read: Boolean? = null,
        val targetId: Long? = null
) : Parcelable {
    // Nullable primitives are preceded by a presence flag (1 = value follows, 0 = null)
    private constructor(parcel: Parcel) : this(
            parcel.readParcelable(EventRemindMessage::class.java.classLoader),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readLong() else null
    )

    /**
     * The order of writes here must match the reads in the parcel constructor exactly, or every
     * later read shifts. For example, a null category writes only a 0, so the reader skips the
     * value and reads content next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(avatar, flags)
        if (category != null) {
            parcel.writeInt(1)
            parcel.writeInt(category)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(content)
        if (createTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(extended)
        if (fromUid != null) {
            parcel.writeInt(1)
            parcel.writeInt(fromUid)
        } else {
            parcel.writeInt(0)
        }

        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(name)
        parcel.writeString(nickname)
        // The read field goes out as a flag followed by 1 or 0. True becomes the ints 1,1, false
        // becomes 1,0, and null is a single 0.
        if (read != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (read) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (targetId != null) {
            parcel.writeInt(1)
            parcel.writeLong(targetId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two messages are the same row when their ids are equal, so two messages with null ids also
     * match. Their contents are equal only when data class equality holds across all constructor
     * fields, including avatar.
     */
    object Diff : DiffUtil.ItemCallback<EventRemindMessage>() {
        override fun areItemsTheSame(oldItem: EventRemindMessage, newItem: EventRemindMessage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: EventRemindMessage, newItem: EventRemindMessage): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventRemindMessage> {
            override fun createFromParcel(parcel: Parcel): EventRemindMessage {
                return EventRemindMessage(parcel)
            }

            // Returns slots filled with null, which the caller fills with unparcelled messages.
            override fun newArray(size: Int): Array<EventRemindMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
