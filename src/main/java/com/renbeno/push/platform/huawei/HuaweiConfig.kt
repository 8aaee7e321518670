/*
 * Push configuration for Huawei devices. It reports itself as supported only when the device
 * manufacturer equals "huawei" ignoring case, which is checked once at construction. register
 * queues the token job, turns push on and clears the launcher badge; unregister turns push off.
 */
package com.renbeno.push.platform.huawei

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.huawei.hms.push.HmsMessaging
import com.renbeno.push.UnionPushConfig

class HuaweiConfig(private val context: Context) : UnionPushConfig() {

    companion object {
        const val TYPE = "huawei"
    }

    override val pushType: String = TYPE

    private val supported = isHuawei()

    override val isSupported: Boolean get() = supported

    override fun register() {
        HWMessageTokenService.enqueueWork(context)
        HmsMessaging.getInstance(context).turnOnPush()
        setBadgeNumber(0)
    }

    override fun unregister() {
        HmsMessaging.getInstance(context).turnOffPush()
    }

    override fun setBadgeNumber(num: Int) {
        try {
            val extra = Bundle()
            extra.putString("package", context.packageName)
            extra.putString("class", "com.renbeno.wireless.patient.mvp.ui.main.SplashActivity")
            extra.putInt("badgenumber", num)
            // Asks the Huawei launcher's badge provider to show num on the named activity's icon.
            // Any exception is caught and ignored, so a launcher without this provider does not
            // break register.
            context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
        } catch (e: Exception) {
        }
    }

    private fun isHuawei(): Boolean {
        return "huawei".equals(Build.MANUFACTURER, true)
    }
}
