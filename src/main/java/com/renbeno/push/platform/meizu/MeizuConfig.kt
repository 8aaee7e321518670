/*
 * Push configuration for Meizu devices, supported only when the Meizu SDK reports a Meizu brand
 * for the builder's context; creating it turns off the SDK's debug logging.
 */
package com.renbeno.push.platform.meizu

import com.meizu.cloud.pushinternal.DebugLogger
import com.meizu.cloud.pushsdk.PushManager
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import com.renbeno.push.UnionPushBuilder
import com.renbeno.push.UnionPushConfig
import com.renbeno.push.unionPushLog

class MeizuConfig(private val builder: UnionPushBuilder) : UnionPushConfig() {

    companion object {
        const val TYPE = "meizu"
    }

    override val pushType: String = TYPE

    private val supported = MzSystemUtils.isBrandMeizu(builder.context)

    /**
     * appId and appKey must be assigned before register or unregister runs, or reading them
     * throws.
     */
    lateinit var appId: String
    lateinit var appKey: String

    init {
        DebugLogger.debug = false
    }

    override val isSupported: Boolean get() = supported

    override fun register() {
        unionPushLog("Meizu push register. appId: $appId")
        PushManager.register(builder.context, appId, appKey)
    }

    override fun unregister() {
        PushManager.unRegister(builder.context, appId, appKey)
    }
}
