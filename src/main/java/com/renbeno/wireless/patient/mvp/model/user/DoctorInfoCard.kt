/*
 * Holds a doctor's card: hospital, specialty, title and nested Disease entries. Every field is
 * nullable with a default, so a card can be built with no arguments.
 */
package com.renbeno.wireless.patient.mvp.model.user

import com.renbeno.wireless.patient.utils.ImageUrl

data class DoctorInfoCard(val avatar: ImageUrl? = null,
                          val diseases: List<Disease>? = mutableListOf(),
                          val hospitalId: Int? = null,
                          val hospitalName: String? = null,
                          val name: String? = null,
                          val pinyin: String? = null,
                          val specialtyId: Int? = null,
                          val specialtyName: String? = null,
                          val title: String? = null,
                          val userId: Int? = null) {
    data class Disease(val diseaseId: Int? = null,
                       val diseaseName: String? = null,
                       val id: Int? = null)
}
