/*
 * Shows a fixed success toast once WeChat reports that the share went through.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.renbeno.core.extensions.toast

private class ShareSuccessHandler(private val context: Context) : (SendMessageToWX.Resp) -> Unit {

    override fun invoke(resp: SendMessageToWX.Resp) {
        context.toast("分享成功")
    }
}
