/*
 * Backs the home screen with six independent requests: hot area codes, message categories, an app
 * version check, banners, a doctor list and logout. Each request method resolves the common
 * service through the repository manager at call time and returns its Observable unchanged. The
 * presenter therefore chooses the order, the threads and the error handling, and no call here
 * depends on another's result.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.IndexContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BannerData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.IndexDoctorDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class IndexModel(private val manager: IRepositoryManager) : IndexContract.Model
{
    override fun loadHotAdcodes(): Observable<BaseResponse<List<String>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadHotAdcodes()
    }

    override fun loadIndexMessageCategories(): Observable<BaseResponse<List<IndexMsgCategoryEntity>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadIndexMessageCategories()
    }

    // The type value is forwarded as is; this model does not check its range.
    override fun checkAppVersion(type: Int): Observable<BaseResponse<UpdateAppVersionEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).checkAppVersion(type)
    }

    override fun loadIndexBanner(): Observable<BaseResponse<List<BannerData>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadIndexBanner()
    }

    // The query map is forwarded untouched, and the doctor data comes back wrapped in one entity,
    // not in a list.
    override fun loadIndexDoctors(params: HashMap<String, Any>): Observable<BaseResponse<IndexDoctorDataEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadIndexDoctors(params)
    }

    override fun loginOut(): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).loginOut()
    }

    override fun onDestroy()
    {

    }

}
