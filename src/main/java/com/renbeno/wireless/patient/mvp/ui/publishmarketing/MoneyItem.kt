/*
 * Holds one amount choice, with its display value and selected flag.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

data class MoneyItem(
    var value: String,
    var isSelct: Boolean = false
)
