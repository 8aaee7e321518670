/*
 * Supplies the moments feed with the unread count, follow and unfollow, liking, deletion and two
 * paged lists: moments from followed users and recommended patients. Each method gets a
 * CommonService from the repository manager and returns its Observable directly. Paging values are
 * passed through without checks.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DynamicContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.mvp.model.moments.MomentsUnread

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class DynamicModel(private val manager: IRepositoryManager) : DynamicContract.Model {

    override fun deleteMoments(id: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java!!).deleteMoments(id)
    }

    override fun loadMomentsUnread(): Observable<BaseResponse<MomentsUnread>> {
        // The contract name loadMomentsUnread maps to the service's loadMomentUnreadCount.
        return manager.createRetrofitService(CommonService::class.java!!).loadMomentUnreadCount()
    }

    override fun follow(followUserId: Int): Observable<BaseResponse<String>> {
        // Calls the service's follow with only the user id. The other models here also pass a
        // channel argument.
        return manager.createRetrofitService(CommonService::class.java!!).follow(followUserId)
    }

    override fun unFollow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java!!).unFollow(followUserId)
    }

    override fun like(id: Int, like: Boolean): Observable<BaseResponse<Boolean>> {
        return manager.createRetrofitService(CommonService::class.java!!).momentsLike(id, like)
    }

    /**
     * page and pageSize are forwarded as given. The caller decides where numbering starts and
     * tracks the next page.
     */
    override fun concernedMoments(page: Int, pageSize: Int): Observable<BaseResponse<ConcernedMomentsEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).concernedMoments(page, pageSize)
    }

    /**
     * Uses the same paging pair as concernedMoments, passed through unchanged.
     */
    override fun recommendPatients(page: Int, pageSize: Int): Observable<BaseResponse<RecommendPatientsEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).recommendPatients(page, pageSize)
    }

    override fun onDestroy() {

    }
}
