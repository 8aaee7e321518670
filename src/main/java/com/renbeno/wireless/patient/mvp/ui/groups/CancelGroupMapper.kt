/*
 * Turns a pair of ids into a LiveData that reports one cancelGroup call made through the view
 * model's apiService, emitting a loading state first and then the outcome as Result values.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class CancelGroupMapper(private val model: GroupsViewModel) : Function<Pair<Long, Long>, LiveData<Result<Any>>> {
    override fun apply(param: Pair<Long, Long>): LiveData<Result<Any>> = liveData {
        try {
            emit(Result.loading())
            val response = model.apiService.cancelGroup(param.first, param.second)
            // An unsuccessful response yields one failure with the server message and code; a
            // successful one yields success only for non-null data, then complete.
            if (!response.succeeded) {
                emit(Result.failure(response.message, response.code))
            } else {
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
