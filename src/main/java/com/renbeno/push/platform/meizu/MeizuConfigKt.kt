/*
 * Builder shortcut that creates a MeizuConfig, lets the block set appId and appKey, then adds it.
 */
@file:JvmName("MeizuConfigKt")

package com.renbeno.push.platform.meizu

import com.renbeno.push.UnionPushBuilder

fun UnionPushBuilder.meizu(config: MeizuConfig.() -> Unit) {
    val meizuConfig = MeizuConfig(this)
    config.invoke(meizuConfig)
    pushConfig(meizuConfig)
}
