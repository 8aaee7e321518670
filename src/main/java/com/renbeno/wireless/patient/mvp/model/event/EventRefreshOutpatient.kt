/*
 * Carries one refresh flag, compared by value like every other data class here.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshOutpatient(
        var refresh: Boolean
)
