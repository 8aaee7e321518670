// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry here serves: the receiver base the app
// extends. onReceive turns broadcasts of action cn.jpush.android.intent.RECEIVE_MESSAGE (extra
// "jpush_type": register / message / notification_opened) into the callbacks the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these three types become callbacks in this stub; the real receiver also reports
        // arrived notifications, connection state and tag or alias results through further
        // overridable methods.
        String type = intent.getStringExtra("jpush_type");
        if ("register".equals(type)) {
            onRegister(context, intent.getStringExtra("registrationId"));
        } else if ("message".equals(type)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra("msgId");
            m.message = intent.getStringExtra("message");
            m.extra = intent.getStringExtra("extras");
            onMessage(context, m);
        } else if ("notification_opened".equals(type)) {
            NotificationMessage m = new NotificationMessage();
            m.msgId = intent.getStringExtra("msgId");
            m.notificationTitle = intent.getStringExtra("title");
            m.notificationContent = intent.getStringExtra("content");
            m.notificationExtras = intent.getStringExtra("extras");
            onNotifyMessageOpened(context, m);
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
