/*
 * Sends edited team fields for a user and fetches upload tokens from the common service. Each call
 * resolves the service through the repository manager and returns its Observable unchanged.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.EditTeamContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class EditTeamModel(private val manager: IRepositoryManager) : EditTeamContract.Model
{
    override fun updateDoctorTeamInfo(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).updateDoctorTeamInfo(userId, params)
    }

    // Delegates to batchUploadTokens; unlike the team update, this map carries only string values.
    override fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).batchUploadTokens(params)
    }

    override fun onDestroy()
    {

    }

}
