/*
 * Serializable cart entry holding quantity, goods, spec, their ids and a selection flag.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import com.renbeno.wireless.patient.mvp.ui.goods.Spec

import java.io.Serializable

/**
 * userid defaults to -1 when not supplied.
 */
data class CartIndexBean(
    var buy_number: Int,
    val goods: Goods,
    val goods_id: Int,
    val id: Int,
    var userid:Int=-1,
    val spec: Spec,
    val spec_id: Int,
    var isSelect:Boolean=false
):Serializable
