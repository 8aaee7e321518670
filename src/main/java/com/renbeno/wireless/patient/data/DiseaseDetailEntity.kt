/*
 * Row shape returned by DiseaseDao.queryDiseases: a disease joined with its special.
 */
package com.renbeno.wireless.patient.data

data class DiseaseDetailEntity(
    val diseaseId: Int,
    val diseaseName: String,
    val specialId: Int,
    val specialName: String,
    val parentSpecialId: Int
)
