/*
 * Declares the contract for an outpatient list: the model loads entries grouped under string keys
 * in a map, deletes an entry by id, or sets its status.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import java.util.HashMap

interface ArrangeListContract {
    interface Model : IModel {
        fun loadArrangeList(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>>

        fun delOutPatient(id: String): Observable<BaseResponse<String>>

        fun operationOutPatient(id: String, status: String): Observable<BaseResponse<String>>
    }

    interface View : IView {
        fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>)

        fun loadArrangeFailed(message: String)

        /**
         * Receives a list position rather than the id, so the presenter must carry the position
         * through the request to say which row changed.
         */
        fun delSuccess(position: Int)

        fun delFailed(message: String)

        fun operateSuccess(position: Int, status: String)

        fun operateFailed(message: String)


    }
}
