/*
 * Receives MiPush callbacks. A successful register command passes its first argument to
 * unionPush.onTokenReceived, or an empty string when there are no arguments. Notification clicks
 * are only logged.
 */
package com.renbeno.push.platform.xiaomi

import android.content.Context
import com.renbeno.push.unionPush
import com.renbeno.push.unionPushLog
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaomiPushMessageReceiver : PushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        if (MiPushClient.COMMAND_REGISTER == message.command) {
            // A non-zero result code is dropped, with no log and no retry.
            if (message.resultCode.toInt() == 0) {
                val token = if (message.commandArguments.isEmpty()) "" else message.commandArguments[0]
                val alias = if (message.commandArguments.size > 1) message.commandArguments[1] else null
                unionPush.onTokenReceived(token)
            }
        }
    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        unionPushLog("onNotificationMessageClicked: $message")
    }
}
