/*
 * Immutable holder for one guarantee entry's title, id, explanation and icon.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class GuaranteeBean(
    val title: String,
    val id: Int,
    val explain: String,
    val icon: String
)
