package com.renbeno.wireless.patient.utils

/** Formatting of personal data for display. */
object SignUtils {

    /** Masks the middle of a phone number for display: "13812345678" becomes "138****5678"; short values are left as they are. */
    @JvmStatic
    fun handleMobile(mobile: String?): String {
        if (mobile == null) return ""
        val value = mobile.trim()
        if (value.length < 7) return value
        return value.substring(0, 3) + "****" + value.substring(value.length - 4)
    }
}
