/*
 * Wraps one nullable order payment entity in a result holder.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity

/**
 * The data field may be null, so callers must check it.
 */
data class OrderPayDataResult(
    val data: OrderPayDataEntity?
)
