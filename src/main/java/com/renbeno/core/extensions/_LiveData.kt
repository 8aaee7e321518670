/*
 * Helpers for LiveData that write from any thread, attach several sources to a MediatorLiveData,
 * merge two streams, and hold one back until it goes quiet. combineLatest keeps each source's last
 * value in closure variables that both observers share, and debounce schedules its output on a
 * main-thread Handler.
 */
package com.renbeno.core.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * setValue is only allowed on the main thread, so other threads use postValue, which applies the
 * value later on the main thread.
 */
fun <T> MutableLiveData<T>.post(value: T) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

/** Plain form of [MutableLiveData.post]: the target as the first argument. */
@JvmName("postTo")
fun <T> post(liveData: MutableLiveData<T>, value: T) = liveData.post(value)

fun <T> MutableLiveData<T>.hide(): LiveData<T> = this

fun <S> MediatorLiveData<S>.addSources(vararg source: LiveData<S>, onChanged: (S) -> Unit) {
    source.forEach {
        addSource(it, onChanged)
    }
}

inline fun <S> MediatorLiveData<S>.removeSources(vararg source: LiveData<S>) {
    source.forEach {
        removeSource(it)
    }
}


/**
 * Nothing is emitted until both sources have emitted once; flags track this rather than null
 * checks, since a value may itself be null. E.g. this emits 1, then other emits "a" gives f(1,
 * "a"), then this emits 2 gives f(2, "a").
 */
fun <X, T, Z> LiveData<X>.combineLatest(other: LiveData<T>, combineFunction: (X, T) -> Z): LiveData<Z> {
    return MediatorLiveData<Z>().let { result ->
        var valueXWasEmitted = false
        var valueX: X? = null
        var valueTWasEmitted = false
        var valueT: T? = null

        result.addSource(this, {
            valueXWasEmitted = true
            valueX = it
            if (valueXWasEmitted && valueTWasEmitted) {
                result.value = combineFunction(valueX as X, valueT as T)
            }
        })
        result.addSource(other, {
            valueTWasEmitted = true
            valueT = it
            if (valueXWasEmitted && valueTWasEmitted) {
                result.value = combineFunction(valueX as X, valueT as T)
            }
        })

        result
    }
}

/** Plain form of [LiveData.combineLatest]: the two sources as arguments. */
@JvmName("combineLatestOf")
fun <X, T, Z> combineLatest(first: LiveData<X>, second: LiveData<T>, combineFunction: (X, T) -> Z): LiveData<Z> =
    first.combineLatest(second, combineFunction)

/**
 * Each change cancels the pending run and restarts the delay, so output comes only after duration
 * ms without changes, and it is the source's value at that moment.
 */
fun <T> LiveData<T>.debounce(duration: Long): MediatorLiveData<T> {
    val liveData = MediatorLiveData<T>()

    val handler = Handler(Looper.getMainLooper())

    val runnable = object: Runnable {
        override fun run() {
            liveData.setValue(value)
        }
    }

    liveData.addSource(this , object : Observer<T> {
        override fun onChanged(value: T) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, duration)
        }
    })

    return liveData
}
