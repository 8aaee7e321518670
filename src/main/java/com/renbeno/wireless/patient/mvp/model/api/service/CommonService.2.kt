package com.renbeno.wireless.patient.mvp.model.api.service

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

private var commonApiService: CommonService? = null

fun <R> success(data: R, message: String = ""): ApiResponse<R> =
    ApiResponse.success(data, message)

fun <R : Any> failure(error: String = ""): ApiResponse<R> =
    ApiResponse.failure(error)

inline fun <R : Any> CommonService.liveData(
    crossinline block: suspend CommonService.() -> ApiResponse<out R>
): LiveData<Result<R>> {
    return liveData {
        try {
            // Observers see loading before the request runs; a thrown exception is logged and
            // emitted as failure.
            emit(Result.loading())
            val response = block()
            if (!response.succeeded) {
                emit(Result.failure(response.message, response.code))
            } else {
                // A succeeded response with null data emits no success value, only the complete
                // result that follows.
                response.data?.apply {
                    emit(Result.success(this, response.message))
                }
                emit(Result.complete(response.message))
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}


suspend inline fun <R : Any> CommonService.result(
    block: suspend CommonService.() -> ApiResponse<out R>
): Result<R> = try {
    val response = block()
    if (response.succeeded) {
        // Non-null data gives success; succeeded with null data gives complete.
        if (response.data != null) {
            Result.success(response.data!!, response.message)
        } else {
            Result.complete(response.message)
        }
    } else {
        // Unlike liveData, this failure carries no response code.
        Result.failure(response.message)
    }
} catch (e: Exception) {
    Timber.tag("OkHttp").e(e)
    Result.failure(e)
}

fun apiService(context: Context): CommonService {
    // Created on the first call and reused after that, so later context arguments are ignored.
    if (null == commonApiService) {
        commonApiService = ArtUtils.obtainAppComponentFromContext(context)
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }
    return commonApiService!!
}
