package com.renbeno.wireless.patient.mvp.model.main

/** A moment (popular-science post) in the home search suggestions. */
data class MomentBean(
        val id: Long = 0,
        val name: String? = null
)
