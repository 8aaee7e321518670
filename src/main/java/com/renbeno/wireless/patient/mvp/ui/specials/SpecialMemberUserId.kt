/*
 * Exposes a single function value that turns a special member into its user id as a string.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember

object SpecialMemberUserId : (SpecialMember) -> String {
    override fun invoke(member: SpecialMember): String {
        return member.userId.toString()
    }
}
