/*
 * Holds one page of goods items with its paging data and filter.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

data class MineGoodsListBean(
    val filter: Filter,
    val list: List<MineGoodsBean>,
    val page: Page
)
