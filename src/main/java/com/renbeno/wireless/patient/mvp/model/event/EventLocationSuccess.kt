/*
 * Carries one non-null location string, mutable after construction through its var.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventLocationSuccess(var location: String)
