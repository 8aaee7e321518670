/*
 * Withdrawal contract: the Model fetches an Alipay auth token string and binds an account given an
 * id, a pay channel and an account string. Each call has a success and a failure View callback.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

/**
 *提现Contact
 */
interface WithDrawContract {
    interface View : IView {
        fun loadAuthTokenSuccess(data: String)

        fun loadAuthTokenFailed(message: String)

        /**
         * Unlike the token callback, bind success can carry null data.
         */
        fun bindSuccess(data: String?)

        fun bindFailed(message: String)
    }

    interface Model : IModel {
        fun loadAlipayAuthToken(): Observable<BaseResponse<String>>

        fun bindFsAccount(id: Int, payChannel: String, account: String): Observable<BaseResponse<String>>

        /**
         * 测试接口
         */
        fun testWx(code: String): Observable<String>
    }
}
