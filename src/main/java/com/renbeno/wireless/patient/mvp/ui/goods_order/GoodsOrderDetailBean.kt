/*
 * Holds the full details of one goods order: delivery address, merchant, ordered goods, optional
 * logistics entries, money amounts, status and timing values. It implements Serializable, so Java
 * serialization also needs every nested type and the runtime value of logistics to be
 * serializable.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

/**
 * Only logistics_list is nullable, so callers must handle it being absent. Money fields stay
 * strings, and the two countdowns differ in type: Long versus String.
 */
data class GoodsOrderDetailBean(
        val address: AddressLogistics,
        val address_id: Int,
        val auto_complate_time: Int,
        val buttons: Buttons,
        val cancel_countdown_time: Long,
        val cancel_time: String,
        val complete_time: String,
        val create_time: String,
        val driver: String,
        val driver_text: String,
        val express_company: String,
        val express_company_code: String,
        val express_number: String,
        val id: Int,
        val logistics: Any,
        val specialty_id: Int,
        val merchant: Merchant,
        val merchant_user_id: Int,
        val order_goods_list: List<OrderGoods>,
        val logistics_list: List<LogisticsBean>?,
        val order_sn: String,
        val pay_money: String,
        val pay_time: String,
        val remark: String,
        val status: Int,
        val status_text: String,
        val total_freight: String,
        val total_money: String,
        val delivery_time_text: String,
        val auto_complate_countdown_time: String) : Serializable{

}
