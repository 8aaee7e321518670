/*
 * Declares the contract for two account history queries, withdrawal history and account logs,
 * which take the same parameter map and emit the same wrapped entity type.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountListEntity

import io.reactivex.Observable

import java.util.HashMap

interface BalanceListContract {
    interface Model : IModel {
        fun loadUserWithDrawHistory(params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>>
        fun fsAccountLogs(params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>>
    }

    /**
     * Both queries report through this single pair of callbacks.
     */
    interface View : IView {
        fun loadBreakDownSuccess(data: List<FsAccountListEntity>)

        fun loadBreakDownFailed(message: String)
    }
}
