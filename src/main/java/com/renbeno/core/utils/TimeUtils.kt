/*
 * Turns a millisecond timestamp into a Chinese relative-time label, using weeOfToday, which is
 * local midnight, to tell today from yesterday.
 */
package com.renbeno.core.utils

import java.util.Calendar
import java.util.Locale

object TimeUtils {
    /*毫秒与毫秒的倍数*/
    const val MSEC = 1
    const val SEC = 1000
    const val MIN = 60000
    const val HOUR = 3600000
    const val DAY = 86400000

    /**
     * A null time counts as now and gives 刚刚, as do future times, because their span is negative;
     * seconds and minutes are floored, e.g. 45,500 ms gives 45秒前.
     */
    fun getFriendlyTimeSpanByNow(time: Long?): String {
        val beginTime = time ?: System.currentTimeMillis()
        val spanTime = System.currentTimeMillis() - beginTime
        // 小于 1 秒
        var span = spanTime
        if (span < SEC) {
            return "刚刚"
        }
        if (span < MIN) {
            return String.format(Locale.getDefault(), "%d秒前", span / SEC)
        }
        if (span < HOUR) {
            return String.format(Locale.getDefault(), "%d分钟前", span / MIN)
        }
        // 获取今天凌晨
        val wee = weeOfToday
        // Spans of an hour or more switch to calendar labels: today or yesterday with a 24-hour
        // time via %tR, and older times as a yyyy-MM-dd date via %tF.
        return if (beginTime >= (wee)) {
            String.format("今天%tR", beginTime)
        } else if (beginTime >= (wee - DAY)) {
            String.format("昨天%tR", beginTime)
        } else {
            String.format(
                "%tF", beginTime
            )
        }
    }

    val weeOfToday : Long
        get() {
            // Zeroing the hour, minute, second and millisecond in the default time zone gives the
            // start of today.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.SECOND, 0)
            cal[Calendar.MINUTE] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.timeInMillis
        }
}
