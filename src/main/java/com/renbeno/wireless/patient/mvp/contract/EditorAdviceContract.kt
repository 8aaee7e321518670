/*
 * Declares the contract for saving a doctor's advice. One Model call posts a string-to-Any map,
 * and the View is answered by saveSuccess or by saveFailed with a message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import java.util.HashMap

interface EditorAdviceContract {
    interface View : IView {

        /**
         *保存成功
         */
        fun saveSuccess()

        /**
         *保存失败
         */
        fun saveFailed(message: String)

    }


    interface Model : IModel {
        /**
         *保存医嘱
         */
        fun saveDoctorSuggest(params: HashMap<String, Any>): Observable<BaseResponse<String>>

    }
}
