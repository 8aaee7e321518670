/*
 * Pairs an Int vip value with a shop VIP end time held as a String.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

data class VipBean(
        val shop_vip_end_time: String,
        val vip: Int
)
