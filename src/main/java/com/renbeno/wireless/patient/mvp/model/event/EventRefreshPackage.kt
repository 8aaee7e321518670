/*
 * Carries one mutable refresh flag, and data-class equality compares only that flag.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshPackage(var refresh: Boolean)
