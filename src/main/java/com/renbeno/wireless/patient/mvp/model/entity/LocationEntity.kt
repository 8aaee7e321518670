/*
 * Holds latitude, longitude, adCode and address as one Serializable value.
 */
package com.renbeno.wireless.patient.mvp.model.entity

import java.io.Serializable

data class LocationEntity(
    var latitude:Double,
    var longitude:Double,
    var adCode:String,
    var address:String
): Serializable
