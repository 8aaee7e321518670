/*
 * Builder shortcut that creates a JiguangConfig, lets the block set tags and alias, then adds it.
 */
@file:JvmName("JiguangConfigKt")

package com.renbeno.push.platform.jiguang

import com.renbeno.push.UnionPushBuilder

/**
 * :param: config 设置别名或标签时配置
 */
fun UnionPushBuilder.jiguang(config: JiguangConfig.() -> Unit) {
    val jiguangConfig = JiguangConfig(this)
    config.invoke(jiguangConfig)
    pushConfig(jiguangConfig)
}
