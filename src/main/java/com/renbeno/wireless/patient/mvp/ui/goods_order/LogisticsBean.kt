/*
 * Holds one logistics tracking entry, all as strings; Serializable for Java serialization.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

data class LogisticsBean(
        val time:String,
        val context:String,
        val ftime: String,
        val areaCode:String,
        val areaName:String,
        val status:String) : Serializable
