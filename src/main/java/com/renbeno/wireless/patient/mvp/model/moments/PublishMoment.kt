package com.renbeno.wireless.patient.mvp.model.moments

/**
 * A moment to publish as one JSON body (POST /moments/v2): text, links, location, regions, who may
 * see it, who is notified (comma-separated ids), and the uploaded images, videos and votes.
 */
data class PublishMoment(
        val content: String = "",
        val linkUrls: List<String>? = null,
        val lat: Double? = null,
        val lng: Double? = null,
        val labels: String? = null,
        val hospitals: List<Long>? = null,
        val provinceRegionId: Int? = null,
        val cityRegionId: Int? = null,
        val districtRegionId: Int? = null,
        val allowAddPatient: Boolean? = null,
        val allowViewed: Boolean? = null,
        val notifyPatientIds: String? = null,
        val images: List<String>? = null,
        val videos: List<String>? = null,
        val votes: List<String>? = null
)
