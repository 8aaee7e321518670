/*
 * Offers two server calls in different async styles. Token refresh returns an RxJava Observable,
 * while the push count is a suspend function that returns ApiResponse directly. Both calls get
 * CommonService from the repository manager each time they run.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.service.api.ApiResponse
import com.renbeno.wireless.patient.mvp.contract.BaseWebContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class BaseWebModel(private val manager: IRepositoryManager) : BaseWebContract.Model {
    @SuppressLint("CheckResult")
    override fun refreshToken(refreshToken: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).authToken(refreshToken)
    }

    /**
     * This can only be called from a coroutine or another suspend function. The payload type is
     * left open as a star projection, so callers must check what they receive.
     */
    public override suspend fun pushCount(taskId: String): ApiResponse<*> {
        return manager.createRetrofitService(CommonService::class.java).pushCount(taskId)
    }

    override fun onDestroy() {

    }
}
