package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class UserDetailsSwitchMap(private val viewModel: UserViewModel) : Function<Long, LiveData<Result<UserDetailsResponseBean?>>> {

  override fun apply(uId: Long): LiveData<Result<UserDetailsResponseBean?>> = liveData {
    try {
      emit(Result.loading())
      val response = viewModel.apiService.userDetails(uId)
      // Returning here means a failed response never emits complete.
      if (!response.succeeded) {
        emit(Result.failure(response.message, response.code))
        return@liveData
      }
      // Null data on a succeeded response skips the success emission. Complete still follows, so
      // observers must not rely on data arriving before it.
      response.data?.let { data ->
        emit(Result.success(data, response.message))
      }
      emit(Result.complete(response.message))
    } catch (e: Exception) {
      Timber.tag("OkHttp").e(e)
      emit(Result.failure(e))
    }
  }
}
