/*
 * Declares the contract for loading a user's friend list and sharing a doctor card. Model calls
 * return Observables of BaseResponse, and the caller maps each outcome onto the View callbacks.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FriendEntity
import com.renbeno.wireless.patient.mvp.model.entity.UserFriendsEntity
import io.reactivex.Observable

/**
 * 我的朋友
 */
interface MineFriendsContract {
    /**
     * All four View callbacks are abstract; shareSuccess gets no data from the String response.
     */
    interface View : IView {
        /**
         * 加载我的朋友列表成功
         */
        fun loadFriendSuccess(data: List<FriendEntity>)
        /**
         * 加载我的朋友列表失败
         *
         * @param message 错误信息
         */
        fun loadFriendFailed(message: String)
        /**
         * 分享名片成功
         */
        fun shareSuccess()
        /**
         * 分享名片失败
         *
         * @param message 错误信息
         */
        fun shareFailed(message: String)
    }

    /**
     * loadMineFriends returns UserFriendsEntity but loadFriendSuccess takes List<FriendEntity>, so
     * the list is extracted before the View is called.
     */
    interface Model : IModel {
        /**
         * 查询我的朋友列表
         */
        fun loadMineFriends(userId: Int,params: HashMap<String, Any>): Observable<BaseResponse<UserFriendsEntity>>

        /**
         * 分享名片
         *
         * @param userId 分享id
         * @param params 被分享人id
         */
        fun shareDoctorCard(userId: Int,params: HashMap<String, Any>): Observable<BaseResponse<String>>

    }
}
