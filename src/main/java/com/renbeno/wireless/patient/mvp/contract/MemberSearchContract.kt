/*
 * Declares the contract for searching members and editing a patient's remark. Model calls return
 * Observables of BaseResponse, and each result goes to the View's paired success and failure
 * callbacks.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import io.reactivex.Observable

/**
 * 搜索会员
 */
interface MemberSearchContract {
    /**
     * All four callbacks are abstract, so every implementer must provide each one.
     */
    interface View : IView {

        /**
         * 搜索成功
         *
         * @param data 搜索返回的数据
         */
        fun loadMembersSuccess(data: List<MineMemberDataEntity.MemberListEntity>)

        /**
         * 搜索失败
         *
         * @param message 错误信息
         */
        fun loadMembersFailed(message: String)

        /**
         * 改备注成功
         */
        fun updateMarkSuccess()
        /**
         * 改备注失败
         *
         * @param message 错误信息
         */
        fun updateMarkFailed(message: String)
    }

    /**
     * searchMember returns a MineMemberDataEntity, but loadMembersSuccess takes a list of its
     * nested MemberListEntity type, so the caller extracts that list first.
     */
    interface Model : IModel {

        /**
         * 搜索
         *
         * @param params 请求的参数map
         */
        fun searchMember(params: HashMap<String, Any>): Observable<BaseResponse<MineMemberDataEntity>>
        /**
         * 更改患者备注
         *
         * @param params 请求的参数map
         */
        fun updatePatientMark(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
