/*
 * Declares requests for latest revisers, medical history, basic patient info and record deletion,
 * along with the view callbacks for each outcome. The model has two parallel sets, one keyed by
 * patient id and one by user id, and both return the same response types, so the same view
 * callbacks can serve either.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.LastestReviserEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientInfoDataEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *  健康档案
 */
interface MedicalHistoryContract {

    interface View: IView {

        fun loadLatestSuccess(data: List<LastestReviserEntity>)
        fun loadLatestFailed(message: String)

        fun loadHistorySuccess(data: List<MedicalHistoryEntity>)
        fun loadHistoryFailed(message: String)

        // 加载用户基础信息
        fun loadBasicInfoSuccess(dataEntity: PatientInfoDataEntity?)
        fun loadBasicInfoFailed(message: String)

        /**
         * This reports success and failure through one call and passes back the record id, so the
         * view can tell which entry the flag and message refer to.
         */
        fun deleteRecordSuccess(recordId: Int, success: Boolean, message: String)
    }

    interface Model: IModel {
        /**
         * Both reviser requests default maxCount to 5; implementations inherit that default and
         * cannot redeclare it, and callers that omit the argument pass 5.
         */
        fun loadLatestRevisers(patientID: Int, maxCount: Int? = 5): Observable<BaseResponse<List<LastestReviserEntity>>>
        fun loadMedicalHistory(params: HashMap<String, Any>): Observable<BaseResponse<MedicalHistoryDataEntity>>

        fun loadPatientBasicInfo(patientID: Int): Observable<BaseResponse<PatientInfoDataEntity>>// 患者基础信息
        fun deleteRecord(recordId: Int): Observable<BaseResponse<String>>

        fun loadLastestRevisersByUserId(userId: Int, maxCount: Int? = 5): Observable<BaseResponse<List<LastestReviserEntity>>>
        fun loadMedicalHistoryByUserId(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<MedicalHistoryDataEntity>>
        fun loadPatientBasicInfoByUserId(userId: Int): Observable<BaseResponse<PatientInfoDataEntity>>// 患者基础信息

    }
}
