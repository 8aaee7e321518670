/*
 * One call posts the feedback field map and another fetches batch upload tokens. Both go through a
 * common service obtained from the repository manager on each call, and the model keeps no state
 * of its own.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.FeedbackContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 意见反馈
 */
class FeedbackModel(private val manager: IRepositoryManager) : FeedbackContract.Model
{
    override fun feedbackSys(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).feedbackSys(params)
    }

    // Makes the same batchUploadTokens call as the team editor; the string-only map goes through
    // unchanged.
    override fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).batchUploadTokens(params)
    }

    override fun onDestroy()
    {

    }

}
