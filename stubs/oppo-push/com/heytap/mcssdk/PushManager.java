// Stand-in for OPPO/HeyTap push (vendor com.heytap.mcssdk aar), which no registry here serves and whose
// servers are not rebuilt. Supported when the HeyTap push service app is installed, as on OPPO phones;
// register makes this install's registerID (a random UUID kept in SharedPreferences) and reports it to
// the callback the app passes, on the main looper.
package com.heytap.mcssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.callback.ICallBackResultService;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ICallBackResultService callback;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        for (String p : SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public String getRegisterID() {
        return context == null ? null : prefs().getString("registerID", null);
    }

    public void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callback = callback;
        LogUtil.e("register appKey=" + appKey);
        getRegister();
    }

    public void getRegister() {
        if (context == null) return;
        String id = prefs().getString("registerID", null);
        if (id == null) {
            id = "oppo-" + UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("registerID", id).apply();
        }
        final String token = id;
        final ICallBackResultService cb = callback;
        if (cb != null) main.post(new Runnable() {
            @Override
            public void run() {
                cb.onRegister(0, token);
            }
        });
    }

    public void unRegister() {
        if (context == null) return;
        prefs().edit().remove("registerID").apply();
        final ICallBackResultService cb = callback;
        if (cb != null) main.post(new Runnable() {
            @Override
            public void run() {
                cb.onUnRegister(0);
            }
        });
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
    }
}
