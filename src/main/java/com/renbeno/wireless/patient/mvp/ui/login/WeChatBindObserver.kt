/*
 * Passes only authorization responses tagged with the bind transaction into the mediator and drops
 * every other response, so bind results stay apart from login ones.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

internal class WeChatBindObserver(private val data: MediatorLiveData<BaseResp>) :
    Observer<BaseResp> {
    override fun onChanged(resp: BaseResp) {

        if (resp is SendAuth.Resp) {
            if (resp.transaction == "wechat_sdk_bind") {
                data.value = resp
            }
        }
    }
}
