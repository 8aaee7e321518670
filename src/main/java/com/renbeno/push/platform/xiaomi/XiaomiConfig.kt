/*
 * Sets up Xiaomi push. register and unregister pass the builder's context, plus appId and appKey,
 * to MiPushClient. isSupported is computed once at construction. It is true only when the
 * manufacturer is Xiaomi (case ignored) and this process is the app's main process.
 */
package com.renbeno.push.platform.xiaomi

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.renbeno.push.UnionPushBuilder
import com.renbeno.push.UnionPushConfig
import com.renbeno.push.unionPushLog
import com.xiaomi.mipush.sdk.MiPushClient

class XiaomiConfig(private val builder: UnionPushBuilder) : UnionPushConfig() {
    lateinit var appId: String
    lateinit var appKey: String

    override val pushType: String = TYPE

    /**
     * With &&, the process scan is skipped on devices from other makers.
     */
    override val isSupported: Boolean = isMIUI() && shouldInit()

    override fun register() {
        unionPushLog("Xiaomi push register. appId: $appId, appKey: $appKey")
        MiPushClient.registerPush(builder.context, appId, appKey)
    }

    override fun unregister() {
        MiPushClient.unregisterPush(builder.context)
    }

    private fun isMIUI(): Boolean {
        return "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    // True only when running in the application's main process
    private fun shouldInit(): Boolean {
        val am = builder.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        val mainProcessName: String = builder.context.applicationInfo.processName
        val myPid: Int = Process.myPid()
        for (info in processes) {
            // Both pid and name must match. For example, a ":push" child process has its own
            // processName, so the result there is false.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    companion object {
        const val TYPE: String = "xiaomi"
    }
}
