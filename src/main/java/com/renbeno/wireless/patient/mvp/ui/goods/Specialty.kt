/*
 * Holds a store's id, display name, avatar and score.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class Specialty(
    val id: Int,
    val name: String,
    val avatar: String,
    val score: String
)
