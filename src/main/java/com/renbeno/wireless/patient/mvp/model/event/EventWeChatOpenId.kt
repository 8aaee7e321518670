/*
 * Holds one mutable code string, and instances with identical code strings compare equal.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventWeChatOpenId(var code: String)
