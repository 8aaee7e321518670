/*
 * Pairs a refresh flag with a Double amount; both are mutable and required.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshAssign (
        var refresh: Boolean,
        var amount: Double
)
