/*
 * Pairs a request that loads out-patient data from a parameter map with a view that receives the
 * list entries or an error message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *  人群 - 会员对象
 */
interface MemberContract {

    interface View: IView {
        /**
         * This takes the nested OutPatientListEntity items, so the caller must extract them from
         * the OutPatientDataEntity that the model emits.
         */
        fun loadOutPatientSuccess(data: List<OutPatientDataEntity.OutPatientListEntity>)
        fun loadOutPatientFailed(message: String)

    }

    interface Model: IModel {
        fun loadOutPatientList(params: HashMap<String, Any>): Observable<BaseResponse<OutPatientDataEntity>>
    }
}
