package com.renbeno.push

import kotlin.properties.Delegates

/**
 * 统一推送平台集成
 */
abstract class UnionPushConfig {

    /**
     * 获取下发的推送Token时的通知
     */
    var pushToken: String by Delegates.observable("") { _, _, newValue ->
        unionPush.onTokenReceived.invoke(pushType, newValue)
    }

    /**
     * @return 当前推送平台的名称。
     */
    abstract val pushType: String

    /**
     * @return 当前推送平台是否支持
     */
    abstract val isSupported: Boolean

    /**
     * Assigning pushToken reads unionPush, which throws until UnionPush() has run.
     */
    abstract fun register()

    abstract fun unregister()

    /**
     * Default does nothing, for platforms without badge support.
     */
    open fun setBadgeNumber(num: Int) {}

}
