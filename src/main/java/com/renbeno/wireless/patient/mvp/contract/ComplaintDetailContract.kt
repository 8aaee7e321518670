/*
 * Defines the complaint detail contract with two independent requests: loadSimpleInfo fetches a
 * user's info by user id, and createComplaint submits a String-keyed parameter map. Each request
 * has its own View success and failure callbacks, and createComplaintSuccess takes no payload.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import io.reactivex.Observable

//投诉人详情合约
interface ComplaintDetailContract {
    interface View : IView {
        fun loadInfoSuccess(data: SimpleInfoEntity)
        fun loadInfoFailed(message: String)
        fun createComplaintSuccess()
        fun createComplaintFailed(message: String)

    }

    interface Model : IModel {
        //加载被举报人信息
        fun loadSimpleInfo(userId: Int): Observable<BaseResponse<SimpleInfoEntity>>
        fun createComplaint(params: HashMap<String,Any>): Observable<BaseResponse<String>>
    }
}
