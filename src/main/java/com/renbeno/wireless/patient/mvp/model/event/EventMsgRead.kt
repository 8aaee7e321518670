/*
 * Carries one read flag, with copy and value equality from data class.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventMsgRead(var read: Boolean)
