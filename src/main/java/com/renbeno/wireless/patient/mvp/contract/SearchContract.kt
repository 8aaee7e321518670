/*
 * Searches fans and follows through two Model calls with the same parameter map and the same
 * FansEntity response. The View callbacks take a list of FansEntity.ListBean items, so that list
 * has to be taken out of the entity before a callback is made.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FansEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 * 搜索联系人Contract
 */
interface SearchContract {
    interface View : IView{
        fun loadFansSuccess(data: List<FansEntity.ListBean>)
        fun loadFansFailed(message: String)
        fun loadFollowsSuccess(data: List<FansEntity.ListBean>)
        fun loadFollowsFailed(message: String)
    }

    interface Model : IModel {
        fun searchFans(params: HashMap<String,Any>):Observable<BaseResponse<FansEntity>>
        /**
         * This has the same shape as searchFans, so the results of either search fit the same list
         * callbacks.
         */
        fun searchFollows(params: HashMap<String,Any>):Observable<BaseResponse<FansEntity>>
    }
}
