/*
 * Runs inside a LiveData builder scope, sends a user's new avatar to the API service, and emits
 * the outcome into that scope as Result values.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

suspend fun LiveDataScope<Result<String>>.updateUserAvatarData(
  viewModel: UserViewModel,
  userId: Long,
  avatar: String
) {
  try {
    emit(Result.loading())
    // The server's reply is only checked here; the results emitted afterwards are built from the
    // avatar argument.
    viewModel.apiService.updateUserAvatar(userId, avatar).successOrThrow()
    // Once the update went through, the new avatar is reported as the response data
    val response = success(data = avatar)
    if (!response.succeeded) {
      emit(Result.failure(response.message, response.code))
      return@updateUserAvatarData
    }
    response.data?.let { data ->
      emit(Result.success(data, response.message))
    }
    emit(Result.complete(response.message))
  } catch (e: Exception) {
    Timber.tag("OkHttp").e(e)
    emit(Result.failure(e))
  }
}
