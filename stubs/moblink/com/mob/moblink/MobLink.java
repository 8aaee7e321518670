// Stand-in for MobLink (Mob's own repository), which no registry here serves; the deep-link service is
// not rebuilt: a link intent handed to updateNewIntent is restored as a scene (its path and query
// parameters) through the app's listener, which picks the screen to open.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import java.util.HashMap;

public class MobLink {
    private static RestoreSceneListener restoreSceneListener;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Log.i("MobLink", "updateNewIntent " + intent + " in " + activity.getClass().getName());
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || restoreSceneListener == null) return;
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
        restoreSceneListener.completeRestore(scene);
    }
}
