/*
 * Serves the patient center: opening a chat with a user, following and unfollowing them, and
 * loading their profile. Each call gets CommonService from manager and returns the service's
 * Observable directly.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PatientCenterContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PatientCenterModel(private val manager: IRepositoryManager) : PatientCenterContract.Model {

    override fun createOneToOneChat(targetUserId: Int): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java).createOneToOneChat(targetUserId)
    }

    /**
     * follow here sends a channel along with followUserId, whereas PatientsExchangeModel calls the
     * one-argument follow.
     */
    override fun follow(followUserId: Int, channel: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).follow(followUserId, channel)
    }

    override fun unFollow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).unFollow(followUserId)
    }

    /**
     * Patient info comes from loadUserDetails and is typed as DoctorInfoDataEntity, the same call
     * and type that PersonModel uses.
     */
    override fun loadPatientInfo(userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadUserDetails(userId)
    }

    override fun onDestroy() {

    }
}
