package com.renbeno.wireless.patient.mvp.model.main

/**
 * The home search suggestions by section (GET /home/v3/searchAll); a null or empty section is
 * not shown.
 */
data class IndexSearchSuggestionListBean(
        val disease: List<DiseaseBean>? = null,
        val doctor: List<DoctorBean>? = null,
        val user: List<UserBean>? = null,
        val specialty: List<SpecialtyBean>? = null,
        val association: List<AssociationBean>? = null,
        val moment: List<MomentBean>? = null
)
