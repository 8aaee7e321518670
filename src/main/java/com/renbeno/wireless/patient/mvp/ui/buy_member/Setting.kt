/*
 * Immutable value grouping a day count, a list of image strings and a money amount kept as text.
 */
package com.renbeno.wireless.patient.mvp.ui.buy_member

data class Setting(
    val day: Int,
    val images: List<String>,
    val money: String
)
