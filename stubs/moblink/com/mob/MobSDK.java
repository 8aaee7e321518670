// Stand-in for MobSDK/MobLink (Mob's own repository, no Central coordinate), which no registry here
// serves; the deep-link service is not rebuilt. init is logged and starts MobLink's watch for links
// that open the app; the privacy grant is accepted and reported to the callback on the main looper.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobSDK {
    public static void init(Context ctx, String appKey, String appSecret) {
        Log.i("MobSDK", "init appKey=" + appKey);
        com.mob.moblink.MobLink.watch(ctx);
    }

    public static void submitPolicyGrantResult(final boolean granted, final OperationCallback<Void> callback) {
        Log.i("MobSDK", "submitPolicyGrantResult " + granted);
        if (callback != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(null);
            }
        });
    }
}
