/*
 * Immutable banner record with value-based equality and copy.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

data class Banner(
    val id: Int,
    val image: String,
    val url: String,
    val jump_type: Int,
    val relation_id: Int,
    val title: String,
    val content: List<String>?
)
