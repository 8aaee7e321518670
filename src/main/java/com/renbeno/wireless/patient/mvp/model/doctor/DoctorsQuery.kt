/*
 * Holds mutable criteria for a doctor search: a required location and region code plus optional
 * filters.
 */
package com.renbeno.wireless.patient.mvp.model.doctor

/**
 * Price bounds default to null, discount to false, and sortBy to "noSort".
 */
data class DoctorsQuery(
        var longitude: String,
        var latitude: String,
        var adCode: String,
        var diseaseId: Int? = null,
        var outPatientDate: String? = null,
        var isDiscount: Boolean? = false,
        var consultationType : String? = null,
        var lowerPrice: Float? = null,
        var higherPrice: Float? = null,
        var sortBy : String = "noSort"
 )
