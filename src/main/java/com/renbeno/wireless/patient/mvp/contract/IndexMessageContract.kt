/*
 * Declares the contract for the message page. The Model loads user info for IM ids and the
 * message-center categories, and the View has a failed and success callback for each call.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMUserInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.IndexMsgCategoryEntity
import io.reactivex.Observable

interface IndexMessageContract {
    /**
     * loadSuccess accepts a null list. The two message-center callbacks have empty default bodies,
     * while the account callbacks must be implemented.
     */
    interface View : IView {

        /**
         * 加载环信账号失败
         */
        fun loadFailed(message: String)

        /**
         * 加载环信账号成功
         */
        fun loadSuccess(data: List<EMUserInfoEntity>?)


        /**
         * 加载消息中心失败
         */
        fun loadMessageFailed(message: String) {}


        /**
         * 加载消息中心成功
         */
        fun loadMessageSuccess(data: List<IndexMsgCategoryEntity>) {}

    }

    /**
     * loadUserInfoByImIds takes all ids as a single string rather than as a list.
     */
    interface Model : IModel {
        /**
         * 通过IM中心ID加载会话对象接口
         */
        fun loadUserInfoByImIds(imGroupIds: String): Observable<BaseResponse<List<EMUserInfoEntity>>>

        /**
         * 加载IM中类型消息
         */
        fun loadIndexMessageCategories(): Observable<BaseResponse<List<IndexMsgCategoryEntity>>>



    }

}
