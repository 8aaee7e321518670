/*
 * Immutable record of one goods comment; only images is a var, so it can be replaced after
 * construction.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class GoodsCommentBean(
    val content: String,
    val create_time: String,
    val id: Int,
    var images: List<String>,
    val is_vip: Int,
    val order_goods_list_count: Int,
    val reply_content: String,
    val user: UserComment,
    val user_id: Int
)
