/*
 * Search model that queries either fans or follows with a caller-built parameter map and returns
 * both results as a fans entity. Neither method adds, filters or pages keys, so the caller
 * supplies every query value.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.SearchContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FansEntity
import io.reactivex.Observable
import java.util.HashMap
import me.jessyan.art.mvp.IRepositoryManager

class SearchModel (private val manager: IRepositoryManager) : SearchContract.Model {
    /**
     * This goes through the fans-loading call, so a fans search is that list load driven by the
     * caller's query keys.
     */
    override fun searchFans(params: HashMap<String, Any>): Observable<BaseResponse<FansEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .loadFansData(params)
    }

    override fun searchFollows(params: HashMap<String, Any>): Observable<BaseResponse<FansEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .loadFollowData(params)
    }

    override fun onDestroy() {}
}
