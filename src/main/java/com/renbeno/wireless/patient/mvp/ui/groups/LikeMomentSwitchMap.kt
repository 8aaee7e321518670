/*
 * Maps a (moment id, like flag) pair, destructured in that order, to a LiveData of Result values
 * for the like request. The block emits loading, then either failure on an unsucceeded response,
 * or success when data is non-null and then complete.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import timber.log.Timber

class LikeMomentSwitchMap(private val viewModel: GroupsViewModel) : Function<Pair<Long, Boolean>, LiveData<*>> {

	override fun apply(input: Pair<Long, Boolean>) = liveData<Any> {
		val (id, like) = input
		try {
			emit(Result.loading())
			val response = viewModel.apiService.likeMoment(id, like).successOrThrow()

			if (!response.succeeded) {
				emit(Result.failure(response.message, response.code))
				return@liveData
			}

			val successResult = response.data
			// Null data skips success, so observers may see complete with no success before it.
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
