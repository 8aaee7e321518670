/*
 * Sets up OPPO push for the union push builder. isSupported is read once, when the object is
 * built. register first copies any registerID the SDK already holds into pushToken, then asks the
 * SDK to register with appKey and appSecret. On success the callback stores the new token. On
 * failure it calls getRegister, at most three times per instance. appKey and appSecret must be set
 * before register, or reading them throws.
 */
package com.renbeno.push.platform.oppo

import com.heytap.mcssdk.PushManager
import com.heytap.mcssdk.callback.PushAdapter
import com.renbeno.push.UnionPushBuilder
import com.renbeno.push.UnionPushConfig
import timber.log.Timber

class OppoConfig(private val builder: UnionPushBuilder) : UnionPushConfig() {
    lateinit var appKey: String
    lateinit var appSecret: String

    override val pushType: String = TYPE

    /**
     * This is checked at construction, so builder.context must already be usable.
     */
    override val isSupported: Boolean = PushManager.isSupportPush(builder.context)

    private var retriesCount = 0;

    override fun register() {
        Timber.tag("UnionPush").d("OPPO push register. appKey: $appKey")
        // A null registerID becomes an empty string until the callback supplies a token.
        pushToken = PushManager.getInstance().registerID ?: ""
        PushManager.getInstance()
            .register(builder.context, appKey, appSecret, object : PushAdapter() {
                override fun onRegister(errorCode: Int, token: String?) {
                    if (errorCode == 0 && token != null) {
                        Timber.tag("UnionPush").d("OPPO push register success. token: $token")
                        pushToken = token
                    } else {
                        // retriesCount is never reset, so after three failures any later error is
                        // only logged.
                        if (retriesCount < 3) {
                            retriesCount++
                            Timber.tag("UnionPush").d("OPPO push register error. errorCode: $errorCode, message: $token, retry: $retriesCount")
                            PushManager.getInstance().getRegister()
                        } else {
                            Timber.tag("UnionPush").d("OPPO push register error. errorCode: $errorCode, message: $token")
                        }
                    }
                }
            })
    }

    override fun unregister() {
        PushManager.getInstance().unRegister()
    }

    companion object {
        const val TYPE: String = "oppo"
    }
}
