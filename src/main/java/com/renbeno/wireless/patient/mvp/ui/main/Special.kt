package com.renbeno.wireless.patient.mvp.ui.main

/**
 * A specialty row of the registration guide and the disease filter, read from the local specials
 * table: top-level specialties have parentId 0; children is filled once a parent is expanded.
 */
data class Special(
    val specialId: Int,
    val name: String,
    val parentId: Int = 0,
    val iconUrl: String = "",
    val display: Boolean = true,
    val children: List<Special> = emptyList()
)
