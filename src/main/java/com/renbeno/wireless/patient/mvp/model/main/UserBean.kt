package com.renbeno.wireless.patient.mvp.model.main

/** A user in the home search suggestions. */
data class UserBean(
        val id: Long = 0,
        val name: String? = null,
        val nickname: String? = null,
        val avatar: String? = null
)
