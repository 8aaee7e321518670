/*
 * Describes a user by id, names, avatar and score; its three Any fields accept any non-null value.
 */
package com.renbeno.wireless.patient.mvp.model.api.service

data class UserHeader(
    val avatar: String,
    val disease: Any,
    val id: Int,
    val name: String,
    val nickname: String,
    val region: Any,
    val score: Int,
    val treatment: Any
)
