/*
 * Feeds the message screen with two independent lookups: message categories, and user details for
 * chat ids. Each is resolved through the common service from the repository manager and returned
 * as an unprocessed Observable.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.IndexMessageContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMUserInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class IndexMessageModel(private val manager: IRepositoryManager) : IndexMessageContract.Model
{
    override fun loadIndexMessageCategories(): Observable<BaseResponse<List<IndexMsgCategoryEntity>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadIndexMessageCategories()
    }

    // The ids arrive as one string and are passed through unsplit; how they are joined is left to
    // the caller and the service.
    override fun loadUserInfoByImIds(imGroupIds: String): Observable<BaseResponse<List<EMUserInfoEntity>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadUserInfoByImIds(imGroupIds)
    }

    override fun onDestroy()
    {

    }
}
