/*
 * Models a user's profile introduction as a sealed type with a doctor variant and a patient
 * variant. Each variant is a data class whose fields are mostly nullable and default to null, so
 * an instance can be built from partial data. Both variants require a UserRemarkBean remark. The
 * patient variant requires id and userId, while the doctor variant leaves them optional.
 */
package com.renbeno.wireless.patient.mvp.model.user

sealed class UserIntroduction {

    /**
     * Paired fields such as hospitalId and hospitalName hold a numeric id beside its display text,
     * and nothing here keeps each pair in step.
     */
    data class DoctorIntroduction(
            val briefIntroduction: String? = null,
            val diseaseName: String? = null,
            val diseases: List<Disease>? = null,
            val education: String? = null,

            val formerHospitalId: Int? = null,
            val formerHospitalName: String? = null,

            val graduatedFrom: String? = null,

            val hospitalId: Int? = null,
            val hospitalName: String? = null,

            val id: Int? = null,
            val languages: String? = null,

            val nativePlace: Int? = null,
            val nativePlaceName: String? = null,

            val placeOfResidence: Int? = null,
            val placeOfResidenceName: String? = null,

            val score: Int? = null,

            val specialtyId: Int? = null,
            val specialtyName: String? = null,

            val startWorkingTime: Long? = null,
            val title: String? = null,
            val treatment: String? = null,
            val treatmentId: Int? = null,
            val userId: Int? = null,
            val remark: UserRemarkBean
    ) : UserIntroduction() {

        data class Disease(val diseaseId: Int,
                           val diseaseName: String,
                           val id: Int)
    }

    /**
     * Unlike the doctor variant, nativePlace and placeOfResidence are strings here, not numbers.
     */
    data class PatientIntroduction(
            val currentOrg: String? = null,
            val formerOrg: String? = null,
            val graduatedFrom: String? = null,

            val hobby: String? = null,
            val id: Int,
            val languages: String? = null,
            val nativePlace: String? = null,
            val nativePlaceName: String? = null,
            val occupation: String? = null,
            val placeOfResidence: String? = null,
            val placeOfResidenceName: String? = null,
            val userId: Int,
            val remark: UserRemarkBean
    ) : UserIntroduction()
}
