/*
 * DSL entry that builds an OppoConfig, applies the block to it and then hands it to pushConfig.
 */
package com.renbeno.push.platform.oppo

import com.renbeno.push.UnionPushBuilder

fun UnionPushBuilder.oppo(config: OppoConfig.() -> Unit) {
    val builder = OppoConfig(this)
    builder.config()
    pushConfig(builder)
}
