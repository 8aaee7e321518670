/*
 * Changes a user's password by passing the user id and a parameter map built by the caller to
 * changeUserPassword on CommonService, which it gets from the repository manager. The Observable
 * is returned without being subscribed, so nothing is sent until the presenter subscribes to it.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.ChangePasswordContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class ChangePasswordModel(private val manager: IRepositoryManager) : ChangePasswordContract.Model {

    @SuppressLint("CheckResult")
    override fun changeUserPassword(id: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).changeUserPassword(id, params)
    }

    override fun onDestroy() {

    }
}
