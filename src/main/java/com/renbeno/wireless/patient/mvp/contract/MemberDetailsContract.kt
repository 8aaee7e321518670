/*
 * Pairs a request that loads member detail by a Long order number with a view that receives the
 * possibly null detail or a possibly null error message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import io.reactivex.Observable

/**
 * 会员详情接口
 */
interface MemberDetailsContract {

    interface View: IView {
        fun loadMemberDetailSuccess(data: MemberDetailDataEntity?)
        fun loadMemberDetailFailed(message: String?)

    }

    interface Model: IModel {
        /**
         * This is keyed by an order number, while MemberDetailContract looks up detail by an Int
         * membership id.
         */
        fun loadMemberDetailByDoctor(orderNumber: Long): Observable<BaseResponse<MemberDetailDataEntity>>
    }
}
