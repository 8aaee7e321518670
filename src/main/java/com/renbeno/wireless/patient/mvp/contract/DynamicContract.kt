/*
 * Declares the contract for the moments feed: recommended patients, moments from followed users,
 * likes, follows, unread counts and deleting moments. Each of the seven Model calls returns an
 * RxJava Observable of BaseResponse, and the View has one failed and success callback for each
 * call. Paged results reach the View as a plain list of ListBean items rather than as the whole
 * page entity.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.mvp.model.moments.MomentsUnread
import io.reactivex.Observable

interface DynamicContract {
    /**
     * Like success reports a position, the like state and an Android View, follow and unfollow
     * success report only a position, and delete success reports the moment id. Positions and
     * views are not parameters of any Model call, so the caller must keep them across the request.
     */
    interface View : IView {
        /**
         * 推荐失败
         */
        fun loadRecommendFailed(message: String)

        /**
         * 推荐成功
         */
        fun loadRecommendSuccess(data: List<RecommendPatientsEntity.ListBean>)


        /**
         * 点赞失败
         */
        fun likeFailed(message: String)

        /**
         * 点赞成功
         */
        fun likeSuccess(position: Int, status: Boolean, view: android.view.View)

        /**
         * 动态加载失败
         */
        fun loadConcernedMomentsFailed(message: String)

        /**
         * 动态加载成功
         */
        fun loadConcernedMomentsSuccess(data: List<ConcernedMomentsEntity.ListBean>)

        /**
         * 关注失败
         */
        fun followFailed(message: String)

        /**
         * 关注成功
         */
        fun followSuccess(position: Int)

        /**
         * 取关失败
         */
        fun unFollowFailed(message: String)

        /**
         * 取关成功
         */
        fun unFollowSuccess(position: Int)

        /**
         * 加载未读消息失败
         */
        fun loadUnreadFailed(message: String)

        /**
         * 加载未读消息成功
         */
        fun loadUnreadSuccess(data: MomentsUnread)

        /**
         * 删除动态失败
         */
        fun deleteMomentsFailed(message: String)

        /**
         * 删除动态成功
         */
        fun deleteMomentsSuccess(id: Int)
    }


    /**
     * Both paged calls use a pageSize of 10 when it is omitted. like sends the target state as a
     * Boolean and gets a Boolean back.
     */
    interface Model : IModel {
        /**
         * 关注
         */
        fun follow(followUserId: Int): Observable<BaseResponse<String>>

        /**
         * 取关
         */
        fun unFollow(followUserId: Int): Observable<BaseResponse<String>>

        /**
         * 推荐
         */
        fun recommendPatients(page: Int, pageSize: Int = 10): Observable<BaseResponse<RecommendPatientsEntity>>

        /**
         * 获取我关注的动态数据
         */
        fun concernedMoments(page: Int, pageSize: Int = 10): Observable<BaseResponse<ConcernedMomentsEntity>>

        /**
         * 点赞
         */
        fun like(id: Int, like: Boolean): Observable<BaseResponse<Boolean>>

        /**
         * 加载动态的未读消息
         */
        fun loadMomentsUnread(): Observable<BaseResponse<MomentsUnread>>

        /**
         * 删除动态
         */
        fun deleteMoments(id: Int): Observable<BaseResponse<String>>

    }

}
