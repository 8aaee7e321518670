/*
 * Builds a WeChat webpage share request for a special and sends it to a chat session. The link
 * carries the special's id. The title falls back from name to specialtyName when name is null or
 * empty. The description comes from the hospital and organization names. A thumbnail is attached
 * only if the avatar bitmap loads. A toast is shown from the callback given to sendRequest.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.compress
import com.renbeno.core.utils.loadBitmap
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.wxapi.WXApi

/**
 * Share a group card to WeChat by sending a link
 */
class ShareSpecialGroupCardToWeChat(
    private val context: Context,
    private val specialDetails: SpecialDetails
) {
    fun shareToWeChat() {
        val api = WXApi.getSharedWXApi(context)
        val req = SendMessageToWX.Req()
        req.transaction =
            "webpage:" + System.currentTimeMillis()  // transaction用于唯一标识一个请求（可自定义）


        // 设置分享的消息类型为WXMediaMessage.WXWebpageObject，即网页形式。
        val webPage =
            WXWebpageObject("http://api.clinic.example:8989/special_info?userType=1&userId=${specialDetails.id}")
        req.message = WXMediaMessage(webPage)
        req.message.title = if (!specialDetails.name.isNullOrEmpty()) {
            specialDetails.name
        } else specialDetails.specialtyName
        // The entries returned by listOfNotEmpty are joined with " · ", so the description is "A ·
        // B" when both names are present.
        req.message.description = listOfNotEmpty(
            specialDetails.hospitalName,
            specialDetails.organizationName,
        ).joinToString(" · ")

        val imageUri = specialDetails.avatar
        // The bitmap is requested at 100 by 100 and compressed as JPEG with a 30000 argument. If
        // loading returns null, the request is sent without thumbData.
        loadBitmap(context, imageUri?.toString(), 100, 100)?.let { bmp ->
            req.message.thumbData = bmp.compress(30000, Bitmap.CompressFormat.JPEG)
        }


        // 想分享给好友的，传SendMessageToWX.Req.WXSceneSession；
        // 想分享到朋友圈，传SendMessageToWX.Req.WXSceneTimeLine；
        // 想分享到收藏，传SendMessageToWX.Req.WXSceneFavorite.
        req.scene = SendMessageToWX.Req.WXSceneSession

        // 调用api接口，发送数据到微信
        api.sendRequest(req) {
            // Whether and when this toast appears depends on when WXApi calls this callback.
            context.toast("分享成功")
        }
    }
}
