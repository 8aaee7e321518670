// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry here serves and whose servers are not
// rebuilt. init registers this install at once: its registration ID is a random UUID kept in
// SharedPreferences, which getRegistrationID returns. Tags, alias and the stopped flag are stored.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("registrationId", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registrationId", id).apply();
        }
        Log.d(TAG, "init, registrationId=" + prefs.getString("registrationId", ""));
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
        if (debug) Log.d(TAG, "setTags " + sequence + " " + tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        if (debug) Log.d(TAG, "setAlias " + sequence + " " + alias);
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
