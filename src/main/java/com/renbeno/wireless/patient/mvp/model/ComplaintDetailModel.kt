/*
 * Supplies the complaint detail screen with a user's summary info and lets it submit a complaint.
 * Both calls go through a CommonService taken from the repository manager.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ComplaintDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class ComplaintDetailModel(private val manager: IRepositoryManager) : ComplaintDetailContract.Model {
    /**
     * The contract name loadSimpleInfo maps to the service's loadUserSimpleInfo.
     */
    override fun loadSimpleInfo(userId: Int): Observable<BaseResponse<SimpleInfoEntity>> = manager.createRetrofitService(CommonService::class.java!!).loadUserSimpleInfo(userId)
    /**
     * The params map is forwarded as built by the caller. Its keys decide what the backend
     * receives.
     */
    override fun createComplaint(params: HashMap<String, Any>): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).createComplaint(params)

    override fun onDestroy() {

    }
}
