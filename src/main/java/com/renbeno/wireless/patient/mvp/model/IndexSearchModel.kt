/*
 * Offers two separate queries: a general search that takes a field map and returns a
 * BaseData-wrapped list, and a disease search that takes a single keyword. Both go through the
 * common service from the repository manager and return untouched Observables.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.IndexSearchContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 搜索中心
 */
class IndexSearchModel(private val manager: IRepositoryManager) : IndexSearchContract.Model
{
    override fun searchIndex(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<SimpleInfoEntity>>>>
    {
        return manager.createRetrofitService(CommonService::class.java).searchIndex(params)
    }

    // The keyword is passed raw; any trimming or empty check happens outside this model.
    override fun searchDisease(keyword: String): Observable<BaseResponse<List<DiseaseEntity>>>
    {
        return manager.createRetrofitService(CommonService::class.java).searchDisease(keyword)
    }

    override fun onDestroy()
    {

    }

}
