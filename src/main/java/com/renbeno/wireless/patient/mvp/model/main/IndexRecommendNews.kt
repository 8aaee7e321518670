/*
 * Holds one recommended news entry. Every field defaults to null, so partial data still builds an
 * instance; coverSmall is typed Any and accepts any value.
 */
package com.renbeno.wireless.patient.mvp.model.main

import com.renbeno.wireless.patient.utils.ImageUrl

data class IndexRecommendNews(
    val avatar: ImageUrl? = null,
    val coverBig: ImageUrl? = null,
    val coverSmall: Any? = null,
    val createTime: Long? = null,
    val id: Int? = null,
    val name: String? = null,
    val status: Int? = null,
    val summary: String? = null,
    val title: String? = null,
    val userId: Int? = null,
    val userType: Int? = null,
    val viewCount: Int? = null
)
