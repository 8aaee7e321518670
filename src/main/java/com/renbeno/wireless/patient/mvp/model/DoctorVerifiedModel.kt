/*
 * Supports doctor verification. It fetches upload tokens in one batch request, then submits
 * certification data for a user. The presenter is expected to use the tokens before it calls
 * uploadCertification.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DoctorVerifiedContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

public class DoctorVerifiedModel(private val manager: IRepositoryManager) : DoctorVerifiedContract.Model {
    override fun loadQiniuTokens(params: HashMap<String, String>): Observable<BaseResponse<QiniuTokenEntity>> {
        // The contract name loadQiniuTokens maps to the service's batchUploadTokens. The
        // string-to-string params map is sent as given.
        return this.manager.createRetrofitService(CommonService::class.java!!).batchUploadTokens(params)
    }

    override fun uploadCertification(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        // The user id is sent separately from params, so it should not need to appear in the map
        // as well.
        return this.manager.createRetrofitService(CommonService::class.java!!).uploadCertification(userId, params)
    }

    override fun onDestroy() {

    }
}
