/*
 * Wraps a single commission string as an immutable value with data-class equality.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

data class Filter(
    val commission: String
)
