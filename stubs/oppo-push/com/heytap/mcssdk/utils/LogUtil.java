// Stand-in for OPPO/HeyTap push (vendor aar), which no registry here serves: the SDK's logger, which
// the app also uses for its own messages.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String message) {
        Log.e("mcssdk", String.valueOf(message));
    }
}
