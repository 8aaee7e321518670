/*
 * Fetches a moment's rating and returns just its data. The response is wrapped in a Result and
 * reduced by successOrNull, so failures and exceptions, logged under OkHttp, never throw from
 * here.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrNull
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.Moment

import timber.log.Timber

suspend fun fetchMomentRating(apiService: CommonService, moment: Moment): Any? {
    return try {
        val response = apiService.momentRating(moment.id)
        if (response.succeeded)
            // A successful response without data becomes a completion rather than a success.
            response.data?.let { Result.success(it, response.message) } ?: Result.complete(response.message)
        else Result.failure(response.message)
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        Result.failure(e)
    }.successOrNull()
}
