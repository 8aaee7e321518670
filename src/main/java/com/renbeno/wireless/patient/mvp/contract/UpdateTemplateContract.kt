/*
 * Creates or edits a doctor suggestion template made of a title and content; editing also needs
 * the template's Int id. Both Model calls return an Observable string response, and each success
 * callback takes no data.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

/**
 *创建模板Contact
 */
interface UpdateTemplateContract {
    interface View : IView {
        fun createTemplateSuccess()
        fun createTemplateFailed(message: String)
        fun updateTemplateSuccess()
        fun updateTemplateFailed(message: String)
    }

    interface Model : IModel {
        fun createImDoctorSuggest(title: String, content: String): Observable<BaseResponse<String>>
        fun updateImDoctorSuggest(id: Int, title: String, content: String): Observable<BaseResponse<String>>
    }
}
