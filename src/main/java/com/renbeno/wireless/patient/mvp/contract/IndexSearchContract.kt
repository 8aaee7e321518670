/*
 * Pairs a model offering a keyword search from a parameter map and a disease search from one
 * keyword string with a view holding a success and a failure callback for each search.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *  首页 搜索 contract
 */
interface IndexSearchContract {

    /**
     * Every callback has an empty default body, so an implementing view overrides only the results
     * it shows and the other calls do nothing.
     */
    interface View: IView {
        /**
         * This is the only success callback that accepts a null list, so implementations must
         * handle a missing disease result.
         */
        fun searchSuccess(data: List<DiseaseEntity>?) {}
        fun searchFailed(message: String) {}

        fun searchDoctorSuccess(data: List<SimpleInfoEntity>) {}
        fun searchDoctorFailed(message: String) {}
    }

    interface Model: IModel {
        // 首页搜索
        fun searchIndex(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<SimpleInfoEntity>>>>

        fun searchDisease(keyword: String): Observable<BaseResponse<List<DiseaseEntity>>>
    }
}
