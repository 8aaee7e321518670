package com.renbeno.core.utils

import java.util.regex.Pattern

/** The link patterns the app matches text with; they are AndroidX's, which follow the platform's Patterns. */
object PatternsCompat {
    /** A web address inside running text, with or without its scheme (http://, https://, rtsp://). */
    @JvmField
    val AUTOLINK_WEB_URL: Pattern = androidx.core.util.PatternsCompat.AUTOLINK_WEB_URL

    @JvmField
    val WEB_URL: Pattern = androidx.core.util.PatternsCompat.WEB_URL
}
