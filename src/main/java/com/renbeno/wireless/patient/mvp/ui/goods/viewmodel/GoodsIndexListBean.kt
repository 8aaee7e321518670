package com.renbeno.wireless.patient.mvp.ui.goods.viewmodel

/**
 * Groups a list of GoodsIndexBean entries with their Page data and an untyped filter list.
 */
data class GoodsIndexListBean(

    val filter: List<Any>,

    val list: List<GoodsIndexBean>,

    val page: Page

)
