/*
 * Builds a LiveData of Result states for a one-to-one chat keyed by a Long, shaped as a Function
 * so it can be passed to Transformations.switchMap. Each apply call creates a fresh liveData block
 * that emits loading, then either success (only when data is non-null) followed by complete, or
 * failure for an unsuccessful response or any thrown exception.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import timber.log.Timber

internal class AssistantChatLoader(private val model: DoctorMembersViewModel) : Function<Long?, LiveData<Result<EMChatOneToOneEntity>>> {

    override fun apply(input: Long?): LiveData<Result<EMChatOneToOneEntity>> = liveData<Result<EMChatOneToOneEntity>> {
        try {
            emit(Result.loading())
            // A null input throws here, and the catch below turns that into a failure emission
            // instead of crashing the observer.
            val response = model.apiService.assistantChat(input!!)
            if (response.succeeded){
                response.data?.let {
                    emit(Result.success(it,response.message))
                }
                // Complete is emitted whether or not data was present.
                emit(Result.complete(response.message))
            }else{
                emit(Result.failure(response.message,response.code))
            }
        } catch(e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
