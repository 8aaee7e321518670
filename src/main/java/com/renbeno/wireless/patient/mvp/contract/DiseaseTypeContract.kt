/*
 * Defines the disease type contract: loadDoctorRatingRank asks for a DoctorRankEntity by doctor
 * user id, adcode and disease id. The View receives it through loadDoctorRankSuccess, or a String
 * message on failure.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorRankEntity
import io.reactivex.Observable

//疾病抽屉合约
interface DiseaseTypeContract {
    interface View : IView {
        fun loadDoctorRankSuccess(data: DoctorRankEntity)
        fun loadDoctorRankFailed(message: String)

    }

    interface Model : IModel {
        //医生评分排名
        fun loadDoctorRatingRank(doctorUid: Int,adcode: String,diseaseId: Int): Observable<BaseResponse<DoctorRankEntity>>
    }
}
