/*
 * Carries one refresh flag; its generated toString lists that flag's value.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshMyTeam(var refresh: Boolean)
