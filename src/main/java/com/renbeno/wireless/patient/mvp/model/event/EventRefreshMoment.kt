/*
 * Holds three required Ints plus a nullable status that is false when omitted.
 */
package com.renbeno.wireless.patient.mvp.model.event

data class EventRefreshMoment(
        var position: Int,
        var type: Int,
        var num: Int,
        var status: Boolean? = false
)
