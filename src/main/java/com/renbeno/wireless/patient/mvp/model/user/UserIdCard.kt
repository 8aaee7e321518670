/*
 * Identity-card fields for a user; each is nullable with a null default, so any may be absent.
 */
package com.renbeno.wireless.patient.mvp.model.user

data class UserIdCard(
    val birthday: Long? = null,
    val birthdayString: String? = null,
    val cid: String? = null,
    val ethnicity: String? = null,
    val expireDate: Any? = null,
    val expireDateString: Any? = null,
    val gender: String? = null,
    val name: String? = null,
    val success: Boolean? = null
)
