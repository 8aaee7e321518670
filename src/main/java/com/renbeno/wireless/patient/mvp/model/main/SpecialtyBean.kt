package com.renbeno.wireless.patient.mvp.model.main

/** An official specialty account in the home search suggestions. */
data class SpecialtyBean(
        val id: Long = 0,
        val name: String? = null,
        val avatar: String? = null,
        val organization: String? = null
)
