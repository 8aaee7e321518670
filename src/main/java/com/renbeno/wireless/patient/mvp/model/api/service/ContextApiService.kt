package com.renbeno.wireless.patient.mvp.model.api.service

import android.content.Context

/** Extension form of apiService(context), as most callers write it: the same cached CommonService. */
fun Context.apiService(): CommonService = apiService(this)
