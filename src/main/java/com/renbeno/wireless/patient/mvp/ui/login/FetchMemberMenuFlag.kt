/*
 * Fetches from the server whether the member menu should be shown, caches that flag in the default
 * MMKV store, and emits loading, then success and complete, or failure states to the LiveData
 * scope.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.LiveDataScope
import com.tencent.mmkv.MMKV
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

/**
 * 获取是否显示成员菜单
 */
internal suspend fun LiveDataScope<Result<Any?>>.fetchMemberMenuFlag(service: CommonService) {
    try {
        emit(Result.loading())
        val response = service.isShowMemberMenu()
        // The flag is cached even when the response did not succeed; 1 stores true, and any other
        // number stores false.
        response.data?.toInt()?.let {
            MMKV.defaultMMKV().putBoolean("isShowMemberMenu", it == 1)
        }
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else
            emit(Result.failure(response.message, response.code))
    } catch (exception: Exception) {
        Timber.tag("OkHttp").e(exception)
        emit(Result.failure(exception))
    }
}
