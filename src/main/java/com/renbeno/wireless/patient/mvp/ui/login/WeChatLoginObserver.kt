/*
 * Keeps only authorization responses tagged with the login transaction and wraps each as a WeChat
 * login type in the mediator. Other responses, including bind ones, are dropped.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

internal class WeChatLoginObserver(private val data: MediatorLiveData<LoginViewModel.LoginType>) :
    Observer<BaseResp> {
    override fun onChanged(resp: BaseResp) {

        if (resp is SendAuth.Resp) {
            if (resp.transaction == "wechat_sdk_login") {
                data.value = LoginViewModel.LoginType.WeChat(resp)
            }
        }
    }
}
