/*
 * Builder shortcut that adds a HuaweiConfig built from the builder's context.
 */
@file:JvmName("HuaweiConfigKt")

package com.renbeno.push.platform.huawei

import com.renbeno.push.UnionPushBuilder

fun UnionPushBuilder.huawei() {
    pushConfig(HuaweiConfig(context))
}
