/*
 * Holds a single mutable refresh flag, so copies differing only in it compare unequal.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshPersonal(var refresh: Boolean)
