/*
 * Carries one refresh flag, structurally the same as EventRefreshDynamic but separately typed.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshDynamicCount(
        var refresh: Boolean
)
