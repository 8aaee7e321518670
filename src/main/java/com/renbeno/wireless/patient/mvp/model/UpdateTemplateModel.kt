/*
 * Template editor model that either creates a doctor suggestion from a title and content, or
 * updates one chosen by its integer id. Both methods forward their arguments to the common service
 * and return the string response stream.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.UpdateTemplateContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import me.jessyan.art.mvp.IRepositoryManager

class UpdateTemplateModel constructor(private val manager: IRepositoryManager) : UpdateTemplateContract.Model {
    override fun createImDoctorSuggest(title: String, content: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .createImDoctorSuggest(title, content)
    }

    /**
     * Unlike the create call, this one carries the id that picks which suggestion changes; title
     * and content are passed as given.
     */
    override fun updateImDoctorSuggest(
        id: Int,
        title: String,
        content: String
    ): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .updateImDoctorSuggest(id, title, content)
    }

    override fun onDestroy() {
    }
}
