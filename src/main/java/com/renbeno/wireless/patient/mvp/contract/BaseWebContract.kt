/*
 * Declares token refresh as an RxJava Observable of a wrapped string, next to a push count call
 * that is a suspend function returning an ApiResponse and so must run in a coroutine.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.service.api.ApiResponse
import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

interface BaseWebContract {
    interface Model : IModel {
        fun refreshToken(refreshToken: String): Observable<BaseResponse<String>>

        suspend fun pushCount(taskId: String): ApiResponse<*>
    }

    interface View : IView {
        fun refreshSuccess(data: String)

        fun refreshFailed(message: String)


    }
}
