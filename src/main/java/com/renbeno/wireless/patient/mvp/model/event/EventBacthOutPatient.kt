/*
 * Carries one mutable openPatient flag, compared by value as a data class.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventBacthOutPatient(var openPatient: Boolean)
