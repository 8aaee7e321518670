/*
 * One doctor entry: name, avatar, id, distance text; hospital and location fields typed Any.
 */
package com.renbeno.wireless.patient.mvp.model.entity

data class Doctorlist(
    val avatar: String,
    val coordinate: Any,
    val hospitalId: Any,
    val hospitalName: Any,
    val lat: Any,
    val lng: Any,
    val mapType: Any,
    val name: String,
    val strDistance: String,
    val userId: Int
)
