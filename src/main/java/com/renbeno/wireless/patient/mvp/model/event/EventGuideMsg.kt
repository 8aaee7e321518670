/*
 * Carries one guide flag; two instances are equal when the flags match.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventGuideMsg(var guide: Boolean)
