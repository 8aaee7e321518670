/*
 * Pairs a user id with an integer type; both are mutable and required.
 */
package com.renbeno.wireless.patient.mvp.model.entity

data class ExtendedEntity(
    var userId: Int,
    var type:Int
)
