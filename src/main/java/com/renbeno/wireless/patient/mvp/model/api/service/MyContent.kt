/*
 * Holds text, image URLs and a video URL; its three Any fields accept any non-null value.
 */
package com.renbeno.wireless.patient.mvp.model.api.service

data class MyContent(
    val imgUrls: List<String>,
    val linkUrls: Any,
    val momentId: Any,
    val nickname: Any,
    val status: Int,
    val text: String,
    val userId: Int,
    val userType: Int,
    val videoUrl: String
)
