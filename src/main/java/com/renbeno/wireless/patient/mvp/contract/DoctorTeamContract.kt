/*
 * Defines the contract for showing a doctor's team and following or unfollowing its members. The
 * Model exposes three RxJava Observables, each wrapping a BaseResponse, and the View has a
 * matching failed and success callback for each call.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import io.reactivex.Observable

interface DoctorTeamContract {
    /**
     * Every failure callback takes only a message. The follow and unfollow success callbacks also
     * take a list position and an Android View. No Model call receives these, so whoever issues
     * the request must keep them until the response arrives.
     */
    interface View : IView {

        /**
         * 获取医生团队成员失败
         */
        fun loadTeamFailed(message: String)

        /**
         *获取医生团队成员成功
         */
        fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>)

        /**
         * 关注失败
         */
        fun followFailed(message: String)

        /**
         * 关注成功
         */
        fun followSuccess(position: Int, view: android.view.View)

        /**
         * 取关失败
         */
        fun unFollowFailed(message: String)

        /**
         * 取关成功
         */
        fun unFollowSuccess(position: Int, view: android.view.View)
    }


    interface Model : IModel {
        /**
         *获取医生团队成员
         */
        fun loadDoctorTeams(userId: Int): Observable<BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>>

        /**
         * 关注
         */
        fun follow(followUserId: Int): Observable<BaseResponse<String>>

        /**
         * 取关
         */
        fun unFollow(followUserId: Int): Observable<BaseResponse<String>>
    }
}
