package com.renbeno.wireless.patient.mvp.model.api.service

import com.renbeno.service.api.ApiResponse

/** x.success(): a successful response carrying x as its data. */
fun <R> R.success(): ApiResponse<R> = success(this)

/** x success message: the same, with message. */
infix fun <R> R.success(message: String): ApiResponse<R> = success(this, message)
