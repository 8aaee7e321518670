/*
 * Wraps one disbandGroup call for a single id in a liveData builder block, which runs once the
 * returned LiveData has an active observer and emits loading, then either failure or success and
 * complete.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class DisbandGroupMapper(private val model: GroupsViewModel): Function<Long, LiveData<Result<Any>>> {
    override fun apply(id: Long): LiveData<Result<Any>> = liveData{
        try {
            emit(Result.loading())
            val response = model.apiService.disbandGroup(id)
            if (!response.succeeded){
                emit(Result.failure(response.message, response.code))
            }else{
                // With null data, only complete follows loading, so observers must not wait for a
                // success value.
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
