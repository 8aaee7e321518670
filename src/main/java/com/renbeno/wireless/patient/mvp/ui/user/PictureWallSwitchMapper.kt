/*
 * Turns a pair of user id and picture list into a LiveData that sends the list to the server when
 * observed and reports progress as Result values. Each run emits loading first, then either
 * success and complete, or failure with the reply's message and code or the caught exception.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

class PictureWallSwitchMapper(private val viewModel: UserViewModel) : Function<Any?, LiveData<out Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): LiveData<Result<Any?>> {
        // A non-Pair input throws here, outside the try, so no failure Result is emitted.
        val (userId, pictureWall) = input as Pair<Long, List<String>>
        return liveData {
            try {
                emit(Result.loading())
                // The list is comma-joined, e.g. ["a","b"] becomes "a,b"; any exception here goes
                // to the catch below.
                viewModel.apiService.updateUserPictureWall(userId, pictureWall.joinToString(",")).successOrThrow()
                // The server reply is only checked; the local picture wall is emitted as the result
                val response = success(pictureWall)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    response.data?.let { emit(Result.success(it, response.message)) }
                    emit(Result.complete(response.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

}
