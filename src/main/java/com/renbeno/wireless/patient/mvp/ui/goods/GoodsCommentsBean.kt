/*
 * Groups one page of goods comments with its filter and paging data.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.Page

data class GoodsCommentsBean(
    val filter: Filter,
    val list: List<GoodsCommentBean>,
    val page: Page
)
