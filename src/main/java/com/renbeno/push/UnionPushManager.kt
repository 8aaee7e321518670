/*
 * Forwards register, unregister and badge calls to the chosen configuration. A received token is
 * assigned to pushToken, and its observer then calls the global manager's token lambda with the
 * platform name and the token.
 */
package com.renbeno.push

class UnionPushManager(
    val pushConfig: UnionPushConfig,
    val onTokenReceived: (String, String) -> Unit
) {

    fun onTokenReceived(token: String?) {
        unionPushLog("${pushConfig.pushType} push token received, token: $token")
        // Null or empty tokens are only logged; they are not stored, so the callback does not fire
        // for them.
        if (!token.isNullOrEmpty()) pushConfig.pushToken = token
    }

    fun register() = pushConfig.register()

    fun unregister() {
        pushConfig.unregister()
    }

    fun setBadgeNumber(num: Int) {
        pushConfig.setBadgeNumber(num)
    }

    companion object {

        var instance: UnionPushManager? = null

        fun get(builder: UnionPushBuilder): UnionPushManager {
            if (instance == null) {
                instance = builder.build()
            }
            return instance!!
        }

    }

}
