/*
 * Supports the personal profile screen: requesting Qiniu upload tokens, updating user info and
 * loading user details. Fetching tokens and updating are independent calls here, so a flow that
 * uploads first and then updates must chain the two Observables itself.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PersonContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PersonModel(private val manager: IRepositoryManager) : PersonContract.Model {

    /**
     * Maps to batchUploadTokens; params is String-to-String, and the reply is a QiniuTokenEntity.
     */
    override fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .batchUploadTokens(params)
    }


    override fun updateUserInfo(id: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .updateUserInfo(id, params)
    }

    override fun loadUserDetails(userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadUserDetails(userId)
    }

    override fun onDestroy() {

    }
}
