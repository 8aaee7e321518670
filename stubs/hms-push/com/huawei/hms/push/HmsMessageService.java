// Stand-in for Huawei HMS push (com.huawei.hms:push), which no registry here serves: the service base
// the app extends. Nothing from Huawei's servers arrives here; callers (or tests) may call the hooks.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
