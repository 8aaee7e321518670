/*
 * Holds a contact's name, mobile, address, detail and id, all reassignable.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class Address(
    var address: String,
    var address_detail: String,
    var id: Int,
    var mobile: String,
    var name: String
)
