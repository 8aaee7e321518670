/*
 * Immutable data class for one comment on goods, carrying its author's User.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class GoodsComment(
        val goods_id: Int,
        val user_id: Int,
        val is_anonymous: Int,
        val create_time: String,
        val content: String,
        val user: User)
