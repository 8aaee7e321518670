/*
 * Holds five read-only Int counts, count0 to count4, with no logic.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class Filter(
    val count0: Int,
    val count1: Int,
    val count2: Int,
    val count3: Int,
    val count4: Int
)
