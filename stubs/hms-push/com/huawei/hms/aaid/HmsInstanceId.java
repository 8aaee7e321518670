// Stand-in for Huawei HMS push (com.huawei.hms:push), which no registry here serves and whose servers
// are not rebuilt: getToken returns this install's token, a random UUID kept in SharedPreferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        SharedPreferences prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = "hms-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Log.d("HmsInstanceId", "getToken: " + token);
        return token;
    }
}
