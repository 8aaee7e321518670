// Stand-in for Meizu Flyme push (com.meizu.flyme.internet:push-internal), which no registry here serves
// and whose servers are not rebuilt. register makes this install's pushId (a random UUID kept in
// SharedPreferences) and reports it, like the SDK, as a broadcast to the app's MzPushMessageReceiver
// (manifest action com.meizu.flyme.push.intent.REGISTER.FEEDBACK; unregister: ...UNREGISTER.FEEDBACK).
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("meizu_push", Context.MODE_PRIVATE);
        String pushId = prefs.getString("pushId", null);
        if (pushId == null) {
            pushId = "mz-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("pushId", pushId).apply();
        }
        Log.d("MzPushManager", "register appId=" + appId + " pushId=" + pushId);
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_REGISTER_FEEDBACK)
                .setPackage(context.getPackageName()).putExtra("pushId", pushId));
    }

    public static void unRegister(Context context, String appId, String appKey) {
        context.getSharedPreferences("meizu_push", Context.MODE_PRIVATE).edit().remove("pushId").apply();
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_UNREGISTER_FEEDBACK)
                .setPackage(context.getPackageName()));
    }
}
