/*
 * Mutable state for one comment being written, where every field is a var.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import java.util.ArrayList

/**
 * Content, images, rating and position default to empty or zero; the six strings must be passed
 * in.
 */
data class GoodsCommentEditBean(
    var goodId: String,
    var orderId: String,
    var goodTitle: String,
    var goodsImage:String,
    var price: String,
    var specSpecification:String,
    var content: String? = "",
    var images: ArrayList<String> = ArrayList(),
    var rating: Float? = 0.0f,
    var position: Int = 0
)
