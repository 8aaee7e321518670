/*
 * Declares the View and Model pair for membership packages: listing, creating, putting on or
 * taking off sale, and deleting them. Each Model call returns an RxJava Observable of
 * BaseResponse, and the caller passes the result or an error message to a matching View callback.
 * Every View callback has an empty default body, so an implementer overrides only the ones it
 * needs.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberShipsEntity
import io.reactivex.Observable

/**
 * 会员包相关契约
 */
interface MemberPackageContract {
    /**
     * deleteMemberSuccess receives a list position rather than data from the response, so the
     * caller must keep the position of the item it asked to delete.
     */
    interface View : IView {
        /**
         * 加载会员列表成功
         */
        fun loadMemberShips(data: List<MemberShipsEntity.ListBean>) {}

        /**
         * 加载会员列表失败
         *
         * @param message 错误信息
         */
        fun loadMemberFailed(message: String) {}

        /**
         * 创建会员成功
         */
        fun createMemberSuccess(data: MemberEquityEntity) {}

        /**
         * 创建会员失败
         *
         * @param message 错误信息
         */
        fun createMemberFailed(message: String) {}

        /**
         * 上/下架会员套餐成功
         */
        fun saleOrShelvesSuccess(){}

        /**
         * 上/下架会员套餐失败
         *
         * @param message 错误信息
         */
        fun saleOrShelvesFailed(message: String){}

        /**
         * 删除会员套餐成功
         */
        fun deleteMemberSuccess(position:Int){}

        /**
         * 删除会员套餐失败
         *
         * @param message 错误信息
         */
        fun deleteMemberFailed(message: String){}

    }

    /**
     * getMemberShips yields a whole MemberShipsEntity, while loadMemberShips expects a list of its
     * nested ListBean type, so the list is unwrapped before it reaches the View; deleteMemberShips
     * takes its ids as one String.
     */
    interface Model : IModel {

        /**
         * 创建新的会员套餐信息
         */
        fun createMemberData(membershipType:String): Observable<BaseResponse<MemberEquityEntity>>
        /**
         * 获取会员套餐列表
         *
         * @param params 请求的参数map
         */
        fun getMemberShips(params: HashMap<String, Any>): Observable<BaseResponse<MemberShipsEntity>>

        /**
         * 上/下架套餐
         */
        fun saleOrShelvesMember(memberShipId: Int, action: String): Observable<BaseResponse<String>>

        /**
         * 删除非售卖状态的套餐
         */
        fun deleteMemberShips(ids: String): Observable<BaseResponse<String>>
    }
}
