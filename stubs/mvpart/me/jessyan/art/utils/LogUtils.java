// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "ArtLog";
    private static final int CHUNK = 3000;

    private LogUtils() {
    }

    /** Logs a long text at debug level in pieces, as logcat cuts long lines. */
    public static void debugLongInfo(String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length() || i == 0; i += CHUNK) {
            Log.d(TAG, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }
}
