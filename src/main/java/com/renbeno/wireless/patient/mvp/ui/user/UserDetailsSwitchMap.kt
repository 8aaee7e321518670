/*
 * Turns a user id into a LiveData stream of Result states: first loading, then either a failure or
 * an optional success followed by complete. apply(Any?) implements the androidx Function interface
 * and narrows the details response to one introduction. apply(Long) emits the whole details
 * payload. Both call the model's apiService, and when anything throws they log it under the
 * "OkHttp" tag and emit it as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction
import timber.log.Timber

class UserDetailsSwitchMap(private val model: UserViewModel) :
    Function<Any?, LiveData<*>> {
    override fun apply(input: Any?): LiveData<*> {
        return liveData {
            try {
                emit(Result.loading())
                // Only a Long input works; any other value, null included, makes the cast throw,
                // and the catch below turns that into a failure.
                val response = model.apiService.userDetails(input as Long)
                val data = successOrThrow(response)
                // The doctor introduction wins; the patient one is used only when the doctor one
                // is null.
                val introduction = data.data?.doctorIntroduction ?: data.data?.patientIntroduction
                val introductionResponse =
                    introduction?.let { success(it) } ?: failure<UserIntroduction>(data.message)
                if (!introductionResponse.succeeded) {
                    emit(Result.failure(introductionResponse.message, introductionResponse.code))
                    return@liveData
                }
                introductionResponse.data?.let { emit(Result.success(it, introductionResponse.message)) }
                emit(Result.complete(introductionResponse.message))
            } catch (exception: Exception) {
                Timber.tag("OkHttp").e(exception)
                emit(Result.failure(exception))
            }
        }
    }

    // The second declaration of this class read the user through viewModel; it is the same model.
    private val viewModel: UserViewModel get() = model

    // The whole details response for a user id (the second declaration's apply); apply(Any?) above
    // gives just the introduction.
  fun apply(uId: Long): LiveData<Result<UserDetailsResponseBean?>> = liveData {
    try {
      emit(Result.loading())
      val response = viewModel.apiService.userDetails(uId)
      if (!response.succeeded) {
        emit(Result.failure(response.message, response.code))
        return@liveData
      }
      // A null payload skips the success state, but complete is still emitted.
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
