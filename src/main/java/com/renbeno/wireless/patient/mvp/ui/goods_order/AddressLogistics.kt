/*
 * Pairs the same address fields with a LogisticsBean; serializing an instance succeeds only if its
 * LogisticsBean is serializable too.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

data class AddressLogistics(
    var address: String,
    var address_detail: String,
    var id: Int,
    var mobile: String,
    var name: String,
    var logistics: LogisticsBean
):Serializable
