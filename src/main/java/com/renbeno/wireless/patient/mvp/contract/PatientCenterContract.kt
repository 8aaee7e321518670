/*
 * Defines a profile-page contract for loading user details, following or unfollowing a user, and
 * opening a one-to-one chat. Each Model call returns an RxJava Observable of BaseResponse, with a
 * matching success and failure callback on the View.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.Observable

interface PatientCenterContract {

    interface View : IView {
        fun loadPatientInfoSuccess(dataEntity: DoctorInfoDataEntity)

        fun loadPatientInfoFailed(message: String)

        fun followSuccess()

        fun followFailed(message: String)

        fun unFollowSuccess()

        fun unFollowFailed(message: String)

        /**
         * The parameter is nullable, so an implementation must handle a success that carries no
         * chat entity.
         */
        fun createChatSuccess(data: EMChatOneToOneEntity?)

        fun createChatFailed(message: String)
    }

    interface Model : IModel {
        fun loadPatientInfo(userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>>

        /**
         * Takes a channel Int in addition to the followed user's id; unFollow takes only the id.
         */
        fun follow(followUserId: Int, channel: Int): Observable<BaseResponse<String>>

        fun unFollow(followUserId: Int): Observable<BaseResponse<String>>

        fun createOneToOneChat(targetUserId: Int): Observable<BaseResponse<EMChatOneToOneEntity>>
    }
}
