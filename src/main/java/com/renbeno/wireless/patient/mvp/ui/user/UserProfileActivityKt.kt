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
