@file:JvmName("UserProfileActivityKt")

package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Context
import android.content.Intent

/**
 * The extras go under the keys "userId" and "fromScanner". A reader must use those names, and
 * fromScanner defaults to false.
 */
fun Context.startUserProfileActivity(userId: Long, fromScanner: Boolean = false) {
    val intent = Intent(this, UserProfileActivity::class.java)
    intent.putExtra("userId", userId)
    intent.putExtra("fromScanner", fromScanner)
    startActivity(intent)
}

/** Member lists carry Int user ids; the profile takes the same id as a Long. */
fun Context.startUserProfileActivity(userId: Int, fromScanner: Boolean = false) =
    startUserProfileActivity(userId.toLong(), fromScanner)

/** The call form search results use: the context as the first argument. */
fun startUserProfileActivity(context: Context, userId: Long) = context.startUserProfileActivity(userId)

fun startUserProfileActivity(context: Context, userId: Int) = context.startUserProfileActivity(userId.toLong())
