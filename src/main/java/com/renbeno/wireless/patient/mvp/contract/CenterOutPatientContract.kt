/*
 * Pairs the outpatient screen's View callbacks with Model requests that return RxJava Observables
 * of BaseResponse. Each request's payload type matches the argument of its View success callback,
 * and failures reach the View as a String message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DayDateMonthYearModel
import com.renbeno.wireless.patient.mvp.model.entity.DoctorStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import io.reactivex.Observable

//门诊预约前合约
interface CenterOutPatientContract {
    /**
     * The {} bodies make those callbacks default no-ops, so an implementer must override only the
     * calendar and arrange methods.
     */
    interface View : IView {
        //加载基本信息
        fun loadOutPatientBasicInfoSuccess(data: OutPatientBasicInfoEntity?){}
        fun loadOutPatientBasicInfoFailed(message: String){}
        //加载日历成功
        fun loadCalendarSuccess(data: List<DayDateMonthYearModel>)
        //加载排出列表成功
        fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>)
        //加载排班失败
        fun loadArrangeFailed(message: String)
        //加载病人医生统计
        fun loadDoctorStatisticSuccess(data: DoctorStatisticEntity?){}
        //加载病人医生统计失败
        fun loadDoctorStatisticFailed(message: String){}

    }

    /**
     * loadArrangeList takes its request fields as a String-keyed map and yields lists of
     * OutPatientEntity keyed by String.
     */
    interface Model : IModel {
        //加载门诊基本信息
        fun loadOutPatientBasicInfo(doctorUid: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>>
        //加载排班列表
        fun loadArrangeList(params: HashMap<String,Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>>
        //加载病人与医生统计
        fun loadDoctorStatistics(doctorUid: Int): Observable<BaseResponse<DoctorStatisticEntity>>
    }
}
