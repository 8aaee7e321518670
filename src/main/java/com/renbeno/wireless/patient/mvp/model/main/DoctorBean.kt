/*
 * Holds one doctor's avatar, id, name and hospital.
 */
package com.renbeno.wireless.patient.mvp.model.main

data class DoctorBean(
        val avatar: String,
        val id: Int,
        val name: String,
        val hospital: String
)
