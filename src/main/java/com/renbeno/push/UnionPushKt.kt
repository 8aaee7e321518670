/*
 * Sets up and exposes a single global push manager. UnionPush runs the builder block on the
 * application context and stores the built manager. A later call still runs its block, but it
 * keeps the first manager.
 */
@file:JvmName("UnionPushKt")

package com.renbeno.push

import android.content.Context
import timber.log.Timber

fun UnionPush(context: Context, builder: UnionPushBuilder.() -> Unit) {
    UnionPushBuilder(context.applicationContext).run {
        builder()
        UnionPushManager.get(this)
    }
}

val unionPush: UnionPushManager
    // Throws IllegalArgumentException if read before UnionPush().
    get() = requireNotNull(UnionPushManager.instance) {
        "UnionPush has not initialized, so call UnionPush(Context, UnionPushBuilder) first on Application"
    }

const val UNION_PUSH_TAG = "UnionPush"

fun unionPushLog(message: String, vararg args: Any?) {
    Timber.tag(UNION_PUSH_TAG).d(message, *args)
}
