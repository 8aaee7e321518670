package com.renbeno.wireless.patient.mvp.ui.specials

/**
 * Marker signalling that a special group was updated
 */
object SpecialGroupUpdated
