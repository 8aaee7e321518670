/*
 * One page of paged data: page number and size, totals, and items typed T.
 */
package com.renbeno.wireless.patient.mvp.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseData<T>(
        var pageNum: Int,
        var pageSize: Int,
        var total: Int,
        var totalPage: Int,
        var list: T
)
