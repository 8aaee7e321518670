package com.renbeno.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes with a Kotlin lambda while the owner is at least started; returns the observer, to remove it later. */
inline fun <T> LiveData<T>.observe(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Observer<T> {
    val observer = Observer<T> { onChanged(it) }
    observe(owner, observer)
    return observer
}
