// Stand-in for Huawei HMS push (com.huawei.hms:push), which no registry here serves and whose servers
// are not rebuilt: the switch for showing notifications, kept in SharedPreferences.
package com.huawei.hms.push;

import android.content.Context;
import android.util.Log;

public class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void turnOnPush() {
        setOn(true);
    }

    public void turnOffPush() {
        setOn(false);
    }

    private void setOn(boolean on) {
        context.getSharedPreferences("hms_push", Context.MODE_PRIVATE).edit().putBoolean("push_on", on).apply();
        Log.d("HmsMessaging", "push " + (on ? "on" : "off"));
    }
}
