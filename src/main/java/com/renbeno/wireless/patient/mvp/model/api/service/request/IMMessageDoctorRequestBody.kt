/*
 * Immutable request payload that sends a list of doctor entries with province, disease and
 * specialty identifiers and a like count.
 */
package com.renbeno.wireless.patient.mvp.model.api.service.request

data class IMMessageDoctorRequestBody(
        val doctors: List<Doctor>,
        val provinceName: String,
        val provinceId: Long,
        val diseaseId: Long,
        val diseaseName: String,
        val specialtyName: String,
        val likeCount: Int
) {
    /**
     * One doctor entry, in which only the name and hospital name may be null.
     */
    data class Doctor(
            val userId: Long,
            val avatar: String,
            val name: String?,
            val hospitalName: String?,
            val rankStatus: Int
    )
}
