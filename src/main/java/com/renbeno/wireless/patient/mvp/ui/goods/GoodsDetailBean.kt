/*
 * Bundles goods detail data, where only specialty may be null.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class GoodsDetailBean(
    val goods: Goods,
    val specialty: Specialty?,
    val guess_list: List<Guess>,
    val is_vip: Int
)
