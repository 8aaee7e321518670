/*
 * Receives Huawei push callbacks: a new token is forwarded to unionPush.onTokenReceived, while an
 * incoming message is only logged and not otherwise handled.
 */
package com.renbeno.push.platform.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.renbeno.push.unionPush
import com.renbeno.push.unionPushLog

class HWMessageService : HmsMessageService() {

    override fun onNewToken(token: String?) {
        unionPush.onTokenReceived(token)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        unionPushLog("Huawei push message received, message: $message")
    }
}
