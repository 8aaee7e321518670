/*
 * Groups a top and a bottom GoodsAddItemBean; equality is by reference.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import com.renbeno.wireless.patient.mvp.ui.goodsmanager.GoodsAddItemBean

class GoodsPromoteItem(
    val topBean: GoodsAddItemBean, val bottomBean: GoodsAddItemBean
)
