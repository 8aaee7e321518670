/*
 * Holds a hospital's details; only id is required, and every other field defaults to null.
 */
package com.renbeno.wireless.patient.mvp.model.doctor

/**
 * Equality compares all nine fields, not id alone.
 */
data class Hospital(
    val address: String? = null,
    val briefIntroduction: Any? = null,
    val id: Long,
    val lat: Any? = null,
    val lng: Any? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val region: Any? = null,
    val regionId: Int? = null
)
