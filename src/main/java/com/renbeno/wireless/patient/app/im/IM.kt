/*
 * Wraps the chat SDK client for login, logout and one-time setup. init builds SDK options with a
 * push channel chosen from unionPush.pushConfig and starts EaseUI. Only if that start succeeds
 * does it register one ChatMessageListener and set up the call receivers. login skips the network
 * call when the client reports an earlier login. With refresh set, login first logs out with token
 * unbinding, retrying that logout, and then logs in again. Each SDK success or error callback
 * hands the caller's lambda to the main thread and waits for it to return.
 */
package com.renbeno.wireless.patient.app.im

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseUI
import com.hyphenate.push.EMPushConfig
import com.hyphenate.push.EMPushHelper
import com.hyphenate.push.EMPushType
import com.hyphenate.push.PushListener
import com.renbeno.push.platform.huawei.HuaweiConfig
import com.renbeno.push.platform.meizu.MeizuConfig
import com.renbeno.push.platform.oppo.OppoConfig
import com.renbeno.push.platform.xiaomi.XiaomiConfig
import com.renbeno.push.unionPush
import com.renbeno.wireless.patient.app.receiver.HeadsetReceiver
import com.renbeno.wireless.patient.mvp.ui.chat.single.CallManager
import com.renbeno.wireless.patient.mvp.ui.receiver.CallReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object IM {

    /**
     * Logs out of the chat client and passes unbindToken through to the SDK. By default both
     * callbacks do nothing.
     */
    fun logout(unbindToken: Boolean = false,
               onError: (Int, String) -> Unit = { _, _ -> },
               onSuccess: () -> Unit = { },
    ) {
        EMClient.getInstance().logout(unbindToken,
            object : EMCallBack {
                override fun onSuccess() {
                    Timber.tag("IM logout").e("onSuccess")
                    // runBlocking on Dispatchers.Main runs onSuccess on the main thread while the
                    // SDK callback thread waits for it to finish.
                    runBlocking(Dispatchers.Main) {
                        onSuccess()
                    }
                }

                override fun onError(code: Int, error: String) {
                    Timber.tag("IM logout").e("onError-> code: $code, message: $error")
                    runBlocking(Dispatchers.Main) {
                        onError(code, error)
                    }
                }

                override fun onProgress(progress: Int, status: String) {
                }
            })
    }

    /**
     * Logs out with token unbinding, then logs in fresh. A failed logout recurses with retryCount
     * minus one, so the default of 3 allows four logout attempts (3, 2, 1, 0), and only the
     * failure at 0 reaches onError. Login failures are not retried.
     */
    private fun refreshLogin(id: String,
                             password: String,
                             onError: (Int, String) -> Unit = { _, _ -> },
                             onSuccess: () -> Unit = { },
                             retryCount: Int = 3,
    ) {
        logout(true,
            { code: Int, error: String ->
                if (retryCount > 0) {
                    Timber.tag("IM").w("refreshLogin error. code: $code, error: $error, retry: $retryCount")
                    refreshLogin(id, password, onError, onSuccess, retryCount - 1)
                } else {
                    onError(code, error)
                }
            }) {
            // refresh = false stops login from calling refreshLogin again, which would otherwise
            // repeat the logout cycle.
            login(id, password, refresh = false, onError, onSuccess)
        }
    }

    fun login(id: String,
              password: String,
              refresh: Boolean = false,
              onError: (Int, String) -> Unit = { _, _ -> },
              onSuccess: () -> Unit = { }
    ) {
        // With refresh set, the work goes to refreshLogin and the normal login below is skipped.
        if (refresh) {
            refreshLogin(id, password, onError, onSuccess)
            return
        }
        val client = EMClient.getInstance()
        if (client.isLoggedInBefore) {
            // On this path onSuccess runs on the calling thread. Local groups and conversations
            // are not reloaded, unlike on the SDK success path below.
            onSuccess()
        } else {
            EMClient.getInstance().login(id, password, object : EMCallBack {
                override fun onSuccess() {
                    // 加载群信息
                    // ** manually load all local groups and conversations
                    EMClient.getInstance().groupManager().loadAllGroups()
                    EMClient.getInstance().chatManager().loadAllConversations()
                    runBlocking(Dispatchers.Main) {
                        onSuccess()
                    }
                }

                override fun onError(code: Int, error: String) {
                    runBlocking(Dispatchers.Main) {
                        onError(code, error)
                    }
                }

                override fun onProgress(progress: Int, status: String) {
                }
            })
        }
    }

    fun init(context: Context) {

        val options = EMOptions()
        options.setAppKey("YOUR_ORG#YOUR_APP")

        // 不自动接受入群邀请
        options.setAcceptInvitationAlways(false)
        options.setAutoTransferMessageAttachments(true)
        options.setAutoDownloadThumbnail(true)
        val builder = EMPushConfig.Builder(context)
        // Enables at most one vendor push, matched on the concrete config type. A config of any
        // other type leaves the builder with no vendor push, because the when has no else branch.
        when (val pushConfig = unionPush.pushConfig) {
            is XiaomiConfig -> {
                builder.enableMiPush(pushConfig.appId, pushConfig.appKey)
            }
            is MeizuConfig -> {
                builder.enableMeiZuPush(pushConfig.appId, pushConfig.appKey)
            }
            is OppoConfig -> {
                builder.enableOppoPush(pushConfig.appKey, pushConfig.appSecret)
            }
            is HuaweiConfig -> {
                builder.enableHWPush()
            }
        }
        options.setPushConfig(builder.build())

        // 消息推送是否检查推送配置
        EMPushHelper.getInstance().setPushListener(object : PushListener() {
            // Tells the push helper which channel it may use. A vendor type passes only when
            // unionPush.pushConfig is that vendor's config, NORMAL always passes, and null or any
            // other type is refused. With a XiaomiConfig, for example, MIPUSH returns true and
            // HMSPUSH returns false.
            override fun isSupportPush(pushType: EMPushType?, pushConfig: EMPushConfig?): Boolean {
                if (pushType == null) {
                    return false
                }
                return when (pushType) {
                    EMPushType.HMSPUSH -> unionPush.pushConfig is HuaweiConfig
                    EMPushType.MEIZUPUSH -> unionPush.pushConfig is MeizuConfig
                    EMPushType.MIPUSH -> unionPush.pushConfig is XiaomiConfig
                    EMPushType.OPPOPUSH -> unionPush.pushConfig is OppoConfig
                    EMPushType.NORMAL -> true
                    else -> false
                }
            }

            override fun onError(pushType: EMPushType?, errorCode: Long) {

            }
        })

        // Listeners and call setup happen only when EaseUI reports a successful init, so after a
        // failed init none of them are in place.
        if (EaseUI.getInstance().init(context, options)) {
            EMClient.getInstance().setDebugMode(false)

            // True exactly when one of the four vendor push configs is active. The value is handed
            // to ChatMessageListener.
            val sendPushChecked = unionPush.pushConfig.let {
                it is OppoConfig
                        || it is HuaweiConfig
                        || it is XiaomiConfig
                        || it is MeizuConfig
            }

            // A single listener instance is registered for connection, conference, conversation
            // and message events, so any state it keeps is shared across all four.
            ChatMessageListener(context, sendPushChecked).also {
                EMClient.getInstance().addConnectionListener(it)
                EMClient.getInstance().conferenceManager().addConferenceListener(it)
                EMClient.getInstance().chatManager().addConversationListener(it)
                EMClient.getInstance().chatManager().addMessageListener(it)
            }

            //初始化音视频通话配置
            setCallOptions(context)
        }
    }

    /**
     * Registers receivers on the given context for headset plug broadcasts and for incoming calls,
     * then adjusts call options and initialises CallManager.
     */
    private fun setCallOptions(context: Context) {
        val headsetReceiver = HeadsetReceiver()
        val headsetFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        context.registerReceiver(headsetReceiver, headsetFilter)

        val manager = EMClient.getInstance().callManager()
        // Filters on the action string that the SDK's call manager provides, so CallReceiver gets
        // the SDK's incoming-call broadcasts.
        val broadcastAction = manager.incomingCallBroadcastAction
        val intentFilter = IntentFilter(broadcastAction)
        context.registerReceiver(CallReceiver(), intentFilter)

        val callOptions = manager.callOptions
        //设置为false，呼叫对方的时候，如果对方不在线，则不发送离线推送信息，直接返回
        callOptions.setIsSendPushIfOffline(true)

        CallManager.getInstance().setExternalInputData(false)
        CallManager.getInstance().init(context)
    }
}
