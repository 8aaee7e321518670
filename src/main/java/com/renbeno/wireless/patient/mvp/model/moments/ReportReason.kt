/*
 * Moshi's generated adapter maps JSON objects with id, name and type onto ReportReason.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportReason(
        val id: Long,
        val name: String,
        val type: Int
)
