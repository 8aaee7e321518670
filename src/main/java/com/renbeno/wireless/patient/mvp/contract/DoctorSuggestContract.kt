/*
 * Defines the doctor suggestion contract: both Model requests yield a DoctorSuggestDataEntity in a
 * BaseResponse and share one View success callback and one failure callback.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSuggestDataEntity
import io.reactivex.Observable

/**
 * 医生评语合约
 * */
interface DoctorSuggestContract {
    interface View : IView {
        //加载病人医生对评论
        fun loadDoctorSuggestSuccess(data: DoctorSuggestDataEntity)
        fun loadDoctorSuggestFailed(message: String)
    }
    /**
     * Because both requests deliver to the same callbacks, the View cannot tell which request
     * produced a result.
     */
    interface Model : IModel {
        /**
         * 加载医生对患者的评语
         *  */
        fun loadDoctorSuggest(patientId: Int, doctorUid: Int): Observable<BaseResponse<DoctorSuggestDataEntity>> // 参数是患者id和医生id
        /**
         * 加载医生对患者的评语
         *  */
        fun loadDoctorSuggestByDoctor(patientId: Int): Observable<BaseResponse<DoctorSuggestDataEntity>> // 参数是患者id

    }
}
