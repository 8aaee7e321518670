package com.renbeno.wireless.patient.mvp.ui.goods.viewmodel

/**
 * Holds the current and last page numbers, page size and total as integers.
 */
data class Page(

    val currentPage: Int,

    val lastPage: Int,

    val perPage: Int,

    val total: Int

)
