/*
 * Turns a user id into a LiveData that fetches that doctor's info card through the view model's
 * API service and reports progress as Result values: loading, then success and complete, or
 * failure.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class DoctorInfoCardSwitchMap(private val viewModel: UserViewModel) : Function<Long, LiveData<Result<DoctorInfoResponseBean?>>> {

  override fun apply(uId: Long): LiveData<Result<DoctorInfoResponseBean?>> = liveData {
    try {
      emit(Result.loading())
      val response = viewModel.apiService.doctorInfoCard(uId)
      if (!response.succeeded) {
        emit(Result.failure(response.message, response.code))
        // Returning here skips the complete result, so a rejected response ends on failure.
        return@liveData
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
}
