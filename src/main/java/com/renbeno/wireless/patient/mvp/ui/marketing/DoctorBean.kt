/*
 * Immutable holder of a doctor's avatar, id and nickname, compared by value.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

data class DoctorBean(val avatar: String, val id: Int, val nickname: String)
