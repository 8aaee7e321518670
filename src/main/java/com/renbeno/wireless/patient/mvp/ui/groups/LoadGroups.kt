/*
 * Lets a liveData builder fetch the groups from CommonService.myGroups and emit loading, then
 * either failure, or success and complete.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Any>.loadGroups(service: CommonService) {
	try {
		emit(Result.loading())
		val response = service.myGroups()
		if (!response.succeeded) {
			emit(Result.failure(response.message, response.code))
			// Returning here keeps complete from following a failure.
			return
		}

		val successResult = response.data
		if (successResult != null) {
			emit(Result.success(successResult, response.message))
		}
		emit(Result.complete(response.message))
	} catch (e: Exception) {
		Timber.tag("OkHttp").e(e)
		emit(Result.failure(e))
	}
}
