/*
 * Holds pagination figures: current and last page, page size and total count.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

data class Page(
    val currentPage: Int,
    val lastPage: Int,
    val perPage: Int,
    val total: Int
)
