/*
 * Declares membership management requests. The model fetches detail for an action, saves, updates
 * or deletes price entries, deletes memberships by an id string, calls saleOrShelvesMember, and
 * binds or unbinds benefits. The view has success and failure callbacks for loading, saving or
 * updating, deleting and saleOrShelves. There are no callbacks for price deletion or benefit
 * binding.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *  会员中心 Contract
 */
interface MemberAreaContract {

    interface View: IView {
        fun onLoadMemberDetailSuccess(data: MemberEquityEntity?)
        fun onLoadMemberDetailFailed(message: String?)

        /**
         * This carries no data, so it cannot say whether the save request or the update request
         * finished.
         */
        fun onSaveOrUpdateMemberDetailSuccess()
        fun onSaveOrUpdateMemberDetailFailed(message: String?)

        fun deleteMemberSuccess()
        fun deleteMemberFailed(message: String?)
        
        fun saleOrShelvesSuccess()
        fun saleOrShelvesFailed(message: String?)
    }

    interface Model: IModel {
        fun getMemberShipsDetail(memberShipId: Int, action: String): Observable<BaseResponse<MemberEquityEntity>>
        fun saveMemberPrice(membershipID: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>
        fun updateMemberPrice(membershipID: Int, priceId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>
        fun delMemberPrice(membershipID: Int, priceID: Int): Observable<BaseResponse<String>>
        fun deleteMemberShips(ids: String): Observable<BaseResponse<String>>

        fun saleOrShelvesMember(memberShipId: Int, action: String): Observable<BaseResponse<String>>
        fun bindBenefits(memberShipId: Int, binefitIds: String): Observable<BaseResponse<String>>
        fun unbindBenefits(membershipID: Int, benefitIds: String): Observable<BaseResponse<String>>
    }
}
