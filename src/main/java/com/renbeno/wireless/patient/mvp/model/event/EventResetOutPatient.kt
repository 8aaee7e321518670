/*
 * Carries one read-only success flag, so two instances are equal exactly when their flags match.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventResetOutPatient(val success: Boolean)
