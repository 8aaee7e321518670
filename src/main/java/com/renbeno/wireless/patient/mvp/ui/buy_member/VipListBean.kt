/*
 * Holds the VIP status flag, the VIP detail entries and their setting.
 */
package com.renbeno.wireless.patient.mvp.ui.buy_member

data class VipListBean(
    val is_vip: Int,
    val list: List<VipDetailBean>,
    val setting: Setting
)
