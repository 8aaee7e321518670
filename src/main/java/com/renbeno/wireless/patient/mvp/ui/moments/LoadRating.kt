/*
 * Fetches a moment's rating, turns the service response into a Result, and falls back on the
 * rating the moment already carries.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrNull
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.Rating
import timber.log.Timber

suspend fun loadRating(
    moment: Moment,
    service: CommonService
): Rating? {
    val result: Result<Rating> = try {
        val response = service.momentRating(moment.id)
        if (response.succeeded) {
            val data = response.data
            if (data != null) {
                Result.success(data, response.message)
            } else {
                // A successful response without data becomes complete rather than success.
                Result.complete(response.message)
            }
        } else {
            Result.failure(response.message)
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        Result.failure(e)
    }
    // The moment's current rating is the default passed to successOrNull.
    return result.successOrNull(moment.rating)
}
