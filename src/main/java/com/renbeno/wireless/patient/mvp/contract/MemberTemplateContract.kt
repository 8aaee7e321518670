/*
 * Declares the contract for loading the benefits of a membership and binding benefits to it. Each
 * Model call is keyed by memberShipId and returns an Observable of BaseResponse.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import io.reactivex.Observable

interface MemberTemplateContract {
    /**
     * The View overrides showMessage with an empty body, so messages routed through it are dropped
     * unless an implementer overrides it again; the other callbacks also default to doing nothing.
     */
    interface View : IView {
        /**
         * 加载会员权益列表成功
         */
        fun loadPremiumBenefitsSuccess(data: List<MemberEquityEntity.PremiumBenefitListBean>) {}

        /**
         * 加载会员权益列表失败
         *
         * @param message 错误信息
         */
        fun loadPremiumBenefitsFailed(message: String) {}

        /**
         * 绑定会员权益成功
         */
        fun bindBenefitsSuccess() {}

        /**
         * 绑定会员权益失败
         *
         * @param message 错误信息
         */
        fun bindBenefitsFailed(message: String) {}

        /**
         * 不显示提示信息
         */
        override fun showMessage(message: String) {}

    }

    /**
     * bindMemberBenefits takes the benefit ids as one String alongside the memberShipId.
     */
    interface Model : IModel {

        /**
         * 获取会员权益列表
         */
        fun getMemberBenefits(memberShipId:Int): Observable<BaseResponse<List<MemberEquityEntity.PremiumBenefitListBean>>>
        /**
         * 绑定会员权益
         */
        fun bindMemberBenefits(memberShipId:Int,binefitIds:String): Observable<BaseResponse<String>>
    }
}
