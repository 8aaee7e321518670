/*
 * Declares a load-only contract for outpatient entries grouped under string keys in a map, the
 * same shape ArrangeListContract loads but without delete or status calls.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import java.util.HashMap

interface CenterArrangeContract {
    interface Model : IModel {

        fun loadArrangeList(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>>

    }

    interface View : IView {
        fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>)

        fun loadArrangeFailed(message: String)

    }
}
