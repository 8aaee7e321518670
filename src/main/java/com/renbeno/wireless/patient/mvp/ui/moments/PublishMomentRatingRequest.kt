/*
 * Fetches a moment's rating through momentRating(moment.id) on the view model's current API
 * service and maps the response to a Result that successOrNull reduces.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrNull
import com.renbeno.wireless.patient.mvp.model.moments.Moment

import timber.log.Timber

internal class PublishMomentRatingRequest(
    private val moment: Moment,
    private val viewModel: MomentsViewModel
) {
	suspend operator fun invoke(): Any? {
		val service = viewModel.apiService
		val result = try {
			val response = service.momentRating(moment.id)
			if (response.succeeded) {
				if (response.data != null) {
					Result.success(response.data!!, response.message)
				} else {
					Result.complete(response.message)
				}
			} else {
				// When the response has not succeeded, the failure keeps only the response
				// message.
				Result.failure(response.message)
			}
		} catch (e: Exception) {
			Timber.tag("OkHttp").e(e)
			Result.failure(e)
		}
		return result.successOrNull()
	}
}
