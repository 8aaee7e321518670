/*
 * Handles JPush callbacks. When a notification is opened, its JSON extras become a deep-link URI
 * whose path is the "module" extra and whose query holds every extra. The matching activities are
 * then started on top of MainActivity. Registration tokens go to unionPush, and custom messages
 * are ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.receiver

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.GsonUtils
import com.renbeno.push.unionPush
import com.renbeno.wireless.patient.app.RenbenoSchemes
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity

class MyJpushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // Build a deep link from the notification extras and open it on top of the main screen
        try {
            val map = GsonUtils.fromJson<Map<String, Any>>(
                message.notificationExtras,
                GsonUtils.getMapType(String::class.java, Any::class.java)
            )
            // Gson reads JSON numbers as Double here, so extras {"module":"order","id":5} give
            // "module=order&id=5.0".
            val link = map.entries.joinToString("&") { m -> m.key + "=" + m.value }
            // A missing "module" key puts the text "null" into the path.
            val data = """renbeno://api.healthapp.example/${map["module"]}?${link}"""
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
            val activities = RenbenoSchemes.resolveActivities(
                context,
                intent
            )
            // If no activities are resolved, tapping the notification starts nothing.
            if (activities != null) {
                val tracker = Intent(context, MainActivity::class.java)
                tracker.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // MainActivity sits at the bottom of the stack, so leaving the linked screens
                // lands on it. Any exception, such as bad JSON, is swallowed and nothing opens.
                context.startActivities(arrayOf(tracker, *activities.filterNotNull().toTypedArray()))
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
    }

    override fun onRegister(context: Context?, token: String?) {
        // The token is passed on as it is, even when it is null.
        unionPush.onTokenReceived(token)
    }
}
