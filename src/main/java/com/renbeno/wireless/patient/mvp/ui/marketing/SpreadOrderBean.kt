/*
 * Immutable holder of one order line: title, spec, image, price, quantity and creation times.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

data class SpreadOrderBean(
    val buy_number:Int,
    val create_time:String,
    val create_time2:String,
    val desc:String,
    val image:String,
    val price:String,
    val spec_name:String,
    val title:String
)
