package com.renbeno.wireless.patient.mvp.ui.goods.viewmodel

import com.renbeno.wireless.patient.mvp.ui.goods.Spec

/**
 * Immutable goods entry whose price and vip_price are strings, with integer sale count and ids and
 * a list of Spec entries.
 */
data class GoodsIndexBean(

    val id: Int,
    val image: String,
    val price: String,
    val sale: Int,
    val title: String,
    val user_id: Int,
    val vip_price: String,
    val specialty_id: Int,
    val specs: List<Spec>
)
