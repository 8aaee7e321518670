/*
 * Declares the contract for adding a diagnostic record, either from a parameter map alone or for a
 * given user id plus a map; both emit a wrapped string response.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

interface AddHistoryRecordContract {
    interface Model : IModel {
        fun addDiagnosticRecord(params: HashMap<String, Any>): Observable<BaseResponse<String>>

        fun addDiagnosticRecordByUserId(
            userId: Int,
            params: java.util.HashMap<String, Any>
        ): Observable<BaseResponse<String>>
    }

    interface View : IView {
        /**
         * Takes no arguments, so the view learns nothing from the response body.
         */
        fun addRecordSuccess()

        fun addRecordFailed(
            message: String
        )
    }
}
