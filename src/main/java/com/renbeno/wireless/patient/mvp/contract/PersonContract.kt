/*
 * Defines a personal-profile contract that loads user details, requests upload tokens and updates
 * user info by id. Each Model call returns an RxJava Observable of BaseResponse, and the View has
 * a success and a failure callback for each call.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity

import io.reactivex.Observable

import java.util.HashMap

interface PersonContract {

    interface View : IView {

        fun loadUserInfoSuccess(data: DoctorInfoDataEntity)

        fun loadUserInfoFailed(message: String)

        /**
         * Gets a List<String> back alongside the token entity, so the caller can carry these
         * entries through the token request and use them once the token arrives.
         */
        fun getTokenSuccess(data: QiniuTokenEntity, fileList: List<String>)

        fun getTokenFailed(message: String)

        fun updateSuccess()

        fun updateFailed(message: String)

    }

    interface Model : IModel {

        fun loadUserDetails(userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>>

        fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>

        fun updateUserInfo(id: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>

    }

}
