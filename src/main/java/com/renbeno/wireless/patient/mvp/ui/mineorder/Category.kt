/*
 * A data class pairing a category's numeric id with its display name.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

data class Category(
    val id: Int,
    val name: String
)
