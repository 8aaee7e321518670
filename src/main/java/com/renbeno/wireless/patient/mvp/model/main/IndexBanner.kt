/*
 * Holds one banner: a required id plus an optional picture, category, creation time and title.
 */
package com.renbeno.wireless.patient.mvp.model.main

import com.renbeno.wireless.patient.utils.ImageUrl

data class IndexBanner(val articlePicture: ImageUrl?,
                       val categoryId: Int? = null,
                       val createTime: Long? = null,
                       val id: Int,
                       val title: String? = null)
