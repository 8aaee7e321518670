package com.renbeno.wireless.patient.mvp.model.entity

/**
 * Whether the buyer has an outpatient order of the seller in progress
 * (GET /users/hasAvailableOutPatientOrders).
 */
data class UserHasAvailableOutPatientOrders(
        val hasOutPatientOrderInProgress: Boolean = false
)
