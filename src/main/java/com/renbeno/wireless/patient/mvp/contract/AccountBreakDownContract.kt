/*
 * Declares the contract for fetching account log entries: the model sends a string-keyed parameter
 * map and emits a wrapped response, and the view gets a list or a failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountListEntity

import io.reactivex.Observable

import java.util.HashMap

interface AccountBreakDownContract {
    interface Model : IModel {
        fun fsAccountLogs(params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>>
    }

    interface View : IView {
        /**
         * Takes a non-null list, while the model emits a single account entity, so the presenter
         * must pull the list out first.
         */
        fun loadBreakDownSuccess(data: List<FsAccountListEntity>)

        fun loadBreakDownFailed(message: String)
    }
}
