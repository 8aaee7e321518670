/*
 * DSL entry that builds a XiaomiConfig, applies the block to it and then hands it to pushConfig.
 */
package com.renbeno.push.platform.xiaomi

import com.renbeno.push.UnionPushBuilder

fun UnionPushBuilder.xiaomi(config: XiaomiConfig.() -> Unit) {
    val builder = XiaomiConfig(this)
    builder.config()
    pushConfig(builder)
}
