package com.renbeno.wireless.patient.mvp.ui.login

/**
 * Only lengths are checked, so an 11-character phone number passes even if it contains non-digits.
 */
internal object LoginButtonEnabledRule : Function2<String, Pair<String, Int>, Boolean> {
    override fun invoke(phoneNumber: String, passwordReferenceData: Pair<String, Int>): Boolean {
        // Login type 1 is password login (6..18 chars), otherwise a 6-digit verification code
        return phoneNumber.length == 11 &&
                if (passwordReferenceData.second == 1) {
                    passwordReferenceData.first.length in 6..18
                } else {
                    // Every type other than 1 lands here, so it is held to the 6-character code
                    // rule.
                    passwordReferenceData.first.length == 6
                }
    }
}
