package com.renbeno.wireless.patient.mvp.ui.addlabel

/** A patient's remark as the doctor saves it (all fields sent as text; tags comma-separated). */
data class SaveLabels(
    val remarkUserId: String,
    val remarkName: String,
    val description: String,
    val diseaseTag: String,
    val tag: String,
    val phone: String
)

/** A patient's remark as stored: name, description, phone, free tags ("a,b") and disease tags. */
data class UserRemark(
    val remarkUserId: Long? = null,
    val remarkName: String? = null,
    val description: String? = null,
    val phone: String? = null,
    val tag: String = "",
    val diseaseTag: List<DiseaseTag> = emptyList()
) {
    data class DiseaseTag(val id: Long = 0L, val cnFullName: String = "")
}

/**
 * A label chip: a disease (with its id) or a free label (only the name). Type 2 is the "add" chip
 * at the end of the list.
 */
data class LabelsBean(
    var isSelect: Boolean = false,
    val diseaseId: Long? = null,
    val diseaseName: String = "",
    val type: Int = 1,
    /** For a disease chip: the parent specialty of the disease. */
    val disease: Int = 0
)
