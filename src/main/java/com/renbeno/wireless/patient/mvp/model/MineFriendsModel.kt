/*
 * Loads a user's friends and sends a doctor card share, each as one CommonService request built
 * from a user id plus a params map the caller fills.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MineFriendsContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserFriendsEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MineFriendsModel
constructor(private val manager: IRepositoryManager) : MineFriendsContract.Model {

    override fun loadMineFriends(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<UserFriendsEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadUserFriends(userId, params)
    }

    // Both methods take the same userId and params shape; the model adds nothing to params and
    // returns the service's Observable unsubscribed.
    override fun shareDoctorCard(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.shareDoctorCard(userId, params)
    }

    override fun onDestroy() {

    }
}
