/*
 * Push configuration for the Jiguang service, always reported as supported. The caller sets tags
 * and alias before register runs. register initialises the SDK, resumes push, applies the tags and
 * alias, and passes the registration id to unionPush; unregister stops push.
 */
package com.renbeno.push.platform.jiguang

import cn.jpush.android.api.JPushInterface
import com.renbeno.push.UnionPushBuilder
import com.renbeno.push.UnionPushConfig
import com.renbeno.push.unionPush
import com.renbeno.push.unionPushLog

/**
 * @ClassName JiguangConfig
 * @Description 极光推送
 */
class JiguangConfig(private val builder: UnionPushBuilder) : UnionPushConfig() {

    companion object {
        const val TYPE = "unknown"
    }

    override val pushType: String = TYPE

    private val supported = true

    // 设置tag
    var tags: MutableList<String> = mutableListOf()

    // 设置别名
    var alias: () -> String = { "" }

    override val isSupported: Boolean get() = supported

    override fun register() {
        unionPushLog("Jiguang push register.")
        JPushInterface.setDebugMode(false)
        JPushInterface.init(builder.context)

        JPushInterface.resumePush(builder.context)
        // One value, derived from the current time, serves as the sequence for both the tag
        // request and the alias request.
        val sequence = System.currentTimeMillis().toInt()
        JPushInterface.setTags(builder.context, sequence, tags.toSet())
        val aliasString = alias.invoke()
        // An empty alias skips setAlias, while tags are sent even when the list is empty.
        if (aliasString.isNotEmpty()) {
            JPushInterface.setAlias(builder.context, sequence, aliasString)
        }
        unionPush.onTokenReceived(JPushInterface.getRegistrationID(builder.context))
    }

    override fun unregister() {
        JPushInterface.stopPush(builder.context)
    }
}
