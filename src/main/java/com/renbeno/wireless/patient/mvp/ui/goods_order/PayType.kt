/*
 * Wraps one mutable String, type, which can be built with no arguments.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class PayType(var type:String= "")
