/*
 * Turns a moment id into a LiveData that reports the deletion as Result values: loading, then
 * either a failure, or the id as success followed by complete. Each apply call starts a new
 * liveData block that calls the view model's apiService.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

class DeleteMomentSwitchMap(private val viewModel: GroupsViewModel) : Function<Long, LiveData<*>> {

	override fun apply(input: Long) = liveData<Any> {
		val id = input
		try {
			emit(Result.loading())
			// The call's return value is dropped, so only an exception thrown here changes the
			// outcome.
			viewModel.apiService.deleteMoment(id).successOrThrow()
			// The deleted id is wrapped as the successful response's data
			val response = id.success()

			if (!response.succeeded) {
				emit(Result.failure(response.message, response.code))
				return@liveData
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
}
