/*
 * Immutable data class describing one goods item, with lists of comments, specs, labels,
 * guarantees and URLs.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

/**
 * Only goods_comments_count has a default, 0; every other field, lists included, must be passed.
 */
data class Goods(
        val content: String,
        val delivery_time: Int,
        val freight: String,
        val goods_comments_count: Int = 0,
        val guarantee_list: List<GuaranteeListBean>,
        val id: Int,
        val images: List<String>,
        val labels: List<LabelsBean>,
        val logistics_text: String,
        val new_goods_comments: List<GoodsComment>,
        val price: String,
        val cart_number: Int,
        val price_description: String,
        val sale: Int,
        val specs: List<Spec>,
        val status: Int,
        val title: String,
        val user: User,
        val user_id: Int,
        val video_url: String,
        val vip_price: String,
        val urls: List<Urls>
)
