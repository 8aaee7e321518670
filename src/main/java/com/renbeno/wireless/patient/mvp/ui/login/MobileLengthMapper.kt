/*
 * Checks only that a mobile number string has exactly eleven characters.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.arch.core.util.Function

class MobileLengthMapper : Function<String, Boolean> {

    override fun apply(mobile: String): Boolean {
        return mobile.length == 11
    }
}
