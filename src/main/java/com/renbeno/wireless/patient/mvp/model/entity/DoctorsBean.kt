/*
 * Groups disease name strings with a list of Doctorlist entries.
 */
package com.renbeno.wireless.patient.mvp.model.entity

data class DoctorsBean(
    val diseaseList: List<String>,
    val doctorList: List<Doctorlist>
)
