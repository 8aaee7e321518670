/*
 * Applies the relative-time label from TimeUtils to this Date's millisecond value.
 */
@file:JvmName("TimeUtilsKt")

package com.renbeno.core.utils

import java.util.Date

fun Date.getFriendlyTimeSpanByNow() = TimeUtils.getFriendlyTimeSpanByNow(this.time)
