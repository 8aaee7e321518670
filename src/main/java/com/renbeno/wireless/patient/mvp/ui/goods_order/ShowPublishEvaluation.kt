/*
 * A Serializable pairing of a list of untyped items with an integer status.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

data class ShowPublishEvaluation(
    val list: List<Any>,
    val status: Int
):Serializable
