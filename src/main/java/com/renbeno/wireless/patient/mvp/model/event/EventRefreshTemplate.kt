/*
 * Carries one mutable refresh flag, and equality and hashCode derive solely from it.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshTemplate(var refresh: Boolean)
