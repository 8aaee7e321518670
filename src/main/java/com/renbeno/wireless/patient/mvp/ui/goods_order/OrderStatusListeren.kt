/*
 * Declares one callback with no arguments and no return value.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

interface OrderStatusListeren{
    fun orderStatusChange()
}
