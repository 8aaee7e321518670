/*
 * Passes a Parcelable, or a list of them, through an Intent under a key built from the type's
 * canonical name, with "#list" added for lists. The getters return the given default when the
 * intent or the extra is missing.
 */
package com.renbeno.core.extensions

import android.content.Intent
import android.os.Parcelable

inline fun <reified T: Parcelable> T.toIntent(intent: Intent = Intent()): Intent =
    intent.putExtra(
        T::class.java.canonicalName, this
    )

inline fun <reified T: Parcelable> Intent?.getParcelable(parcelable: T? = null) : T? {
    var temp: T? = parcelable
    val key = T::class.java.canonicalName
    if (this != null) {
        val receiver: T? = getParcelableExtra(key)
        if (receiver != null) temp = receiver
    }
    return temp
}

/**
 * The list is copied into an ArrayList, which putParcelableArrayListExtra requires.
 */
inline fun <reified T : Parcelable> List<T>.toIntent(intent: Intent = Intent()): Intent =
    intent.putParcelableArrayListExtra(
        T::class.java.canonicalName + "#list", ArrayList(this)
    )


inline fun <reified T: Parcelable> Intent?.getParcelableList(default: ArrayList<T> = arrayListOf()) : ArrayList<T> {
    var temp = default
    val key = T::class.java.canonicalName + "#list"
    if (this != null) {
        val receiver: ArrayList<T>? = getParcelableArrayListExtra(key)
        if (receiver != null) temp = receiver
    }
    return temp
}
