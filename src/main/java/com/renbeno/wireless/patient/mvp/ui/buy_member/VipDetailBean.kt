/*
 * Immutable value whose generated equality compares all four fields: id, index, name and text
 * content.
 */
package com.renbeno.wireless.patient.mvp.ui.buy_member

data class VipDetailBean(
    val content: String,
    val id: Int,
    val index: Int,
    val name: String
)
