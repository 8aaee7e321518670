/*
 * Pairs a title with a Long time value; both stay mutable.
 */
package com.renbeno.wireless.patient.mvp.model.entity

data class CountEntity(var title: String, var time: Long) {
}
