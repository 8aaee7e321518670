/*
 * Wraps the WeChat OpenSDK: a shared instance registers the IWXAPI on first use, sends requests
 * and hands WeChat's answers to callers. sendRequest stores a new handler, then sends; when WeChat
 * returns, an entry activity calls handleIntent, which feeds the intent to that handler. Only one
 * handler is kept, so a newer request replaces an older callback.
 */
package com.renbeno.wireless.patient.wxapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXApi(context: Context) {
    private var wxHandler: IWXAPIEventHandler? = null

    private val wxAPi: IWXAPI by lazy {
        val api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true)
        api.registerApp("WECHAT_APP_ID")
        api
    }

    fun handleIntent(intent: Intent) {
        try {
            wxAPi.handleIntent(intent, wxHandler)
        } catch (ignored: Exception) {
        }
    }

    fun <R : BaseResp> sendRequest(req: BaseReq, block: (R) -> Unit) {
        // Set before sendReq so the handler is in place when WeChat's answer comes back.
        wxHandler = object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) { }
            // R is erased, so this cast checks nothing; callers must pick an R that matches the
            // answer type of req.
            @Suppress("UNCHECKED_CAST")
            override fun onResp(resp: BaseResp?) {
                resp?.let {
                    block.invoke(it as R)
                }
            }
        }

        wxAPi.sendReq(req)
    }

    /** For callers that need no particular response type (share requests): the block gets the plain response. */
    @JvmName("sendRequestAny")
    fun sendRequest(req: BaseReq, block: (BaseResp) -> Unit) = sendRequest<BaseResp>(req, block)

    fun sendAuthRequest(transaction: String, block: (SendAuth.Resp) -> Unit) {
        sendRequest(SendAuth.Req().apply {
            this.scope = "snsapi_userinfo"
            this.transaction = transaction
            // WeChat hands the state back in its answer, where the view model picks its answers by it
            this.state = transaction
        }, block)
    }

    val isWXAppInstalled: Boolean
        get() = wxAPi.isWXAppInstalled

    companion object {
        @Volatile
        private var sharedWXApi: WXApi? = null

        private fun createWXApi(context: Context): WXApi {
            val result = WXApi(context)
            sharedWXApi = result
            return result
        }

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the application
         * context keeps the shared instance from holding an activity.
         */
        fun getSharedWXApi(context: Context): WXApi = sharedWXApi ?: synchronized(this) {
            sharedWXApi ?: createWXApi(context.applicationContext)
        }
    }
}
