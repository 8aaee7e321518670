/*
 * Holds a merchant's id, nickname and avatar; Serializable for Java serialization.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

data class Merchant(
        val avatar:String,
        val id:Int,
        val nickname:String) : Serializable
