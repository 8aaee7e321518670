/*
 * Declares a detail request and a saleOrShelves request, both keyed by membership id and an action
 * string, with view callbacks for each result.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import io.reactivex.Observable

/**
 * 会员详情
 */
interface MemberDetailContract {

    interface View: IView {
        fun loadMemberDetailSuccess(data: MemberEquityEntity?)
        fun loadMemberDetailFailed(message: String)

        fun saleOrShelvesSuccess()
        fun saleOrShelvesFailed(message: String)

    }

    interface Model: IModel {
        fun checkMemberDetail(memberShipId: Int,action: String): Observable<BaseResponse<MemberEquityEntity>>

        /**
         * This has the same signature as saleOrShelvesMember in MemberAreaContract.Model, so one
         * class can satisfy both declarations.
         */
        fun saleOrShelvesMember(memberShipId: Int, action: String): Observable<BaseResponse<String>>

    }
}
