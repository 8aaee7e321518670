/*
 * Sends diagnostic records to the server. Whether a record is created or edited depends on whether
 * the parameter map has an "id" entry. Both paths get CommonService from the repository manager
 * and return its Observable untouched, so the presenter does the subscribing and handles the
 * response.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.AddHistoryRecordContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 添加诊断记录
 */
class AddHistoryRecordModel(private val manager: IRepositoryManager) : AddHistoryRecordContract.Model {
    @SuppressLint("CheckResult")
    override fun addDiagnosticRecordByUserId(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        // Example: a map holding "id" -> 12 goes to editDiagnosticRecord(12, params), and userId
        // is ignored. A map without "id" creates a new record under userId.
        return if (params.get("id") == null) {
            manager.createRetrofitService(CommonService::class.java).addDiagnosticRecordByUserId(userId, params)
        } else {
            manager.createRetrofitService(CommonService::class.java).editDiagnosticRecord(params.get("id")!!, params)
        }
    }

    @SuppressLint("CheckResult")
    override fun addDiagnosticRecord(params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).addDiagnosticRecord(params)
    }

    override fun onDestroy() {

    }
}
