/*
 * Holds a unit price, a design fee and a list of Time entries.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

data class Other(

    val accurate_customer_unit_price:Int,//价格
    val design_fee:Int,
    val time:List<Time>
)
