// Stand-in for MobLink (Mob's own repository), which no registry here serves; the deep-link service is
// not rebuilt, so no scene is ever restored: the listener is kept and never called, and new intents
// are only logged.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class MobLink {
    private static RestoreSceneListener restoreSceneListener;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Log.i("MobLink", "updateNewIntent " + intent + " in " + activity.getClass().getName());
    }
}
