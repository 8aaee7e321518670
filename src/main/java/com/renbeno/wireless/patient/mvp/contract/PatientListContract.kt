/*
 * Defines a patient list contract. The Model loads patients as a map from String keys to
 * OutPatientEntity lists and submits batch operations from a String-to-String map.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MultiOutPatientEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import java.util.HashMap

interface PatientListContract {

    interface View : IView {

        /**
         * Takes a flat list of MultiOutPatientEntity rather than the Model's map, so the grouped
         * result has to be converted into this list before the call.
         */
        fun loadSuccess(data: List<MultiOutPatientEntity>)

        fun loadFailed(message: String)

        fun batchSuccess()

        fun batchFailed(message: String)
    }

    interface Model : IModel {

        fun batchOutPatients(params: HashMap<String, String>): Observable<BaseResponse<String>>

        fun loadPatientData(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>>

    }

}
