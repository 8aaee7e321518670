/*
 * Withdrawal model for setting up a payout account. It can fetch an Alipay auth token, send a
 * WeChat code for testing, and bind an account for a given payment channel. All three methods only
 * forward to the common service and return the response stream.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.WithDrawContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import me.jessyan.art.mvp.IRepositoryManager

class WithDrawModel(private val manager: IRepositoryManager) :
    WithDrawContract.Model {
    /**
     * This returns a raw string instead of a base response, so callers must parse it without the
     * usual wrapper.
     */
    override fun testWx(code: String): Observable<String> {
        return manager.createRetrofitService(CommonService::class.java)
            .testWx(code)
    }

    override fun bindFsAccount(
        id: Int,
        payChannel: String,
        account: String
    ): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .bindFsAccount(id, payChannel, account)
    }

    override fun loadAlipayAuthToken(): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .getAlipayAuthToken()
    }

    override fun onDestroy() {
    }
}
