/*
 * Saves edits to a user's profile by sending a field map to CommonService.updateUserInfo.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PersonBannerContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PersonBannerModel(private val manager: IRepositoryManager) : PersonBannerContract.Model {

    /**
     * id selects the user and params holds the fields to change; PersonModel makes the same call.
     */
    override fun updateUserInfo(id: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .updateUserInfo(id, params)
    }

    override fun onDestroy() {

    }
}
