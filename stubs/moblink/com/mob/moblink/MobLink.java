// Stand-in for MobLink (Mob's own repository), which no registry here serves; the deep-link service is
// not rebuilt: a link intent handed to updateNewIntent, or one that opens an activity implementing
// SceneRestorable once MobSDK.init has run, is restored as a scene (its path and query parameters)
// through the app's listener, which picks the screen to open; the activity gets onReturnSceneData. A
// scene that comes before the listener is set waits for it.
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import java.util.HashMap;

public class MobLink {
    private static RestoreSceneListener restoreSceneListener;
    private static boolean watching;
    private static Intent pendingIntent;
    private static Activity pendingActivity;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
        if (listener != null && pendingIntent != null) {
            Intent intent = pendingIntent;
            Activity activity = pendingActivity;
            pendingIntent = null;
            pendingActivity = null;
            updateNewIntent(intent, activity);
        }
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Log.i("MobLink", "updateNewIntent " + intent + " in " + activity.getClass().getName());
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) return;
        if (restoreSceneListener == null) {
            pendingIntent = intent;
            pendingActivity = activity;
            return;
        }
        Scene scene = new Scene();
        scene.path = uri.getPath();
        scene.params = new HashMap<String, Object>();
        for (String k : uri.getQueryParameterNames()) scene.params.put(k, uri.getQueryParameter(k));
        Class<? extends Activity> target = restoreSceneListener.willRestoreScene(scene);
        if (target == null) {
            restoreSceneListener.notFoundScene(scene);
            return;
        }
        if (target != activity.getClass()) activity.startActivity(new Intent(activity, target));
        if (activity instanceof SceneRestorable) ((SceneRestorable) activity).onReturnSceneData(scene);
        restoreSceneListener.completeRestore(scene);
    }

    /** Called by MobSDK.init: from then on, an activity implementing SceneRestorable that a link opens gets its scene. */
    public static synchronized void watch(Context context) {
        if (watching || !(context.getApplicationContext() instanceof Application)) return;
        watching = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof SceneRestorable && savedInstanceState == null
                        && Intent.ACTION_VIEW.equals(activity.getIntent().getAction())) updateNewIntent(activity.getIntent(), activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
