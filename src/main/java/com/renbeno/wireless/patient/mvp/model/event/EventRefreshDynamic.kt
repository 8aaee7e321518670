/*
 * Carries one refresh flag; equal instances hash alike, as data classes do.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshDynamic (
        var refresh: Boolean
)
