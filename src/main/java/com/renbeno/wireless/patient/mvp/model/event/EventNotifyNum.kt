/*
 * Carries one integer num; any Int, zero or negative, is accepted.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventNotifyNum(var num: Int)
