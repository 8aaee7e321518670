/*
 * Holds one page of a paged response plus its total, page number and page size.
 */
package com.renbeno.wireless.patient.mvp.model.page

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pageable<out T>(
    @SerializedName("list") private val data: List<T>? = emptyList(),
    val total: Int = 0,
    val pageNum: Int = 0,
    val pageSize: Int = 0
) {
    /**
     * Returns an empty list when Gson leaves the backing field null.
     */
    val list: List<T> get() = data ?: emptyList()
}
