/*
 * Carries one refresh flag; being a distinct class, it can't be mistaken for its siblings.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshIndex(
        var refresh: Boolean
)
