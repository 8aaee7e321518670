/*
 * Carries one refresh flag, mutable after construction through its var property.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshMemberCount(var refresh: Boolean)
