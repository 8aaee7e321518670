// Stand-in for Xiaomi MiPush (vendor MiPush_SDK_Client aar), which no registry here serves and whose
// servers are not rebuilt. registerPush makes this install's regId (a random UUID kept in
// SharedPreferences) and reports it, like the SDK, as a broadcast to the app's PushMessageReceiver
// (manifest action com.xiaomi.mipush.RECEIVE_MESSAGE).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_UNREGISTER = "unregister";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = "mi-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).apply();
        }
        Log.d("MiPushClient", "registerPush appId=" + appId + " regId=" + regId);
        ArrayList<String> args = new ArrayList<>();
        args.add(regId);
        sendCommandResult(context, COMMAND_REGISTER, 0, args);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences("mipush", Context.MODE_PRIVATE).edit().remove("regId").apply();
        sendCommandResult(context, COMMAND_UNREGISTER, 0, new ArrayList<String>());
    }

    private static void sendCommandResult(Context context, String command, long resultCode, ArrayList<String> args) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_COMMAND)
                .putExtra("command", command)
                .putExtra("resultCode", resultCode)
                .putStringArrayListExtra("arguments", args);
        context.sendBroadcast(intent);
    }
}
