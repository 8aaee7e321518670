/*
 * Defines the complaint contract: loadComplaintTypes takes no arguments and yields a list of
 * ComplaintEntity in a BaseResponse. The View receives that list through loadComplaintSuccess, or
 * a String message on failure.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity
import io.reactivex.Observable

//投诉人合约
interface ComplaintContract {
    interface View : IView {
        fun loadComplaintSuccess(data: List<ComplaintEntity>)
        fun loadComplaintFailed(message: String)

    }

    interface Model : IModel {
        //加载举报信息类型
        fun loadComplaintTypes(): Observable<BaseResponse<List<ComplaintEntity>>>
    }
}
