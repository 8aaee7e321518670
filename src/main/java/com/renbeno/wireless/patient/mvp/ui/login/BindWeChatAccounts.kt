/*
 * Turns a WeChat authorization response into Result states emitted to a LiveData builder: loading
 * first, then success and complete, or failure. Cancelled or denied authorizations yield a local
 * failure without a server call, and only ERR_OK sends the auth code to the server binding
 * request.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.LiveDataScope
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import timber.log.Timber

/**
 * 绑定微信账号
 */
internal suspend fun LiveDataScope<Result<Any?>>.bindWeChatAccounts(service: CommonService, resp: SendAuth.Resp) {
    try {
        emit(Result.loading())
        val response = when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL /* -2 */,
            BaseResp.ErrCode.ERR_AUTH_DENIED /* -4 */ ->
                failure<Any>("取消授权")
            BaseResp.ErrCode.ERR_OK -> {
                service.bindWXAccounts(resp.code)
            }
            else ->
                failure("授权失败")
        }
        // When the response succeeded but data is null, success is skipped and only complete is
        // emitted.
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else
            emit(Result.failure(response.message, response.code))
    } catch (exception: Exception) {
        Timber.tag("OkHttp").e(exception)
        emit(Result.failure(exception))
    }
}
