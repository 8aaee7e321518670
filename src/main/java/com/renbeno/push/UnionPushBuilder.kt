/*
 * Builds a UnionPushManager from push configurations and a token callback. Only the first
 * configuration that reports isSupported is kept.
 */
package com.renbeno.push

import android.content.Context

/**
 * 联合推送构造器
 */
class UnionPushBuilder(val context: Context) {

    private var supportedPushConfig: UnionPushConfig? = null

    /**
     * 添加推送配置
     */
    fun <T : UnionPushConfig> pushConfig(config: T) {
        // Later configurations are ignored once one is kept, so the order of the pushConfig calls
        // sets the priority.
        if (supportedPushConfig == null && config.isSupported) {
            supportedPushConfig = config
        }
    }

    private var onTokenReceived: (String, String) -> Unit = { _, _ -> }

    fun onTokenReceived(block: (String, String) -> Unit) {
        onTokenReceived = block
    }

    fun build(): UnionPushManager {
        // Throws IllegalArgumentException when no supported configuration was added.
        requireNotNull(supportedPushConfig) { "No push configuration was found." }
        return UnionPushManager(supportedPushConfig!!, onTokenReceived)
    }

}
