/*
 * Turns an incoming-call broadcast into a call screen, but only if the chat client has logged in
 * before and a call session is still current. It records the call type, the caller as chat and
 * conversation id, and the incoming flag on the shared CallManager, then starts the video or voice
 * activity.
 */
package com.renbeno.wireless.patient.mvp.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.hyphenate.chat.EMCallSession
import com.hyphenate.chat.EMClient
import com.renbeno.wireless.patient.mvp.ui.chat.single.CallManager
import com.renbeno.wireless.patient.mvp.ui.chat.single.VideoCallActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.VoiceCallActivity

class CallReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {

        // If the client has never logged in, the broadcast is ignored and no call screen opens.
        if (!EMClient.getInstance().isLoggedInBefore) {
            return
        }
        //拨打方username
        val from = intent.getStringExtra("from")
        //call type
        val type = intent.getStringExtra("type")
        //接收方username
        intent.getStringExtra("to")


        val manager = EMClient.getInstance().callManager()
        // A missing current session means the call already ended, so no screen starts.
        val callSession: EMCallSession = manager.currentCallSession ?: return
        callSession.ext
        val intent = Intent()
        if (type == "video") { //视频通话

            CallManager.getInstance().callType = CallManager.CallType.VIDEO
            intent.setClass(context, VideoCallActivity::class.java)

        } else if (type == "voice") { //音频通话

            CallManager.getInstance().callType = CallManager.CallType.VOICE

            intent.setClass(context, VoiceCallActivity::class.java)
        }


        // The caller's username serves as both the chat id and the conversation id.
        CallManager.getInstance().chatId = from //设置聊天id
        CallManager.getInstance().conversationId = from //设置聊天消息id
        CallManager.getInstance().isInComingCall = true //是来电

        // A receiver context is not an activity, so the activity must start in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)


    }
}
