/*
 * Holds four integer paging counts: current page, last page, page size and total.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class Page(
    val currentPage: Int,
    val lastPage: Int,
    val perPage: Int,
    val total: Int
)
