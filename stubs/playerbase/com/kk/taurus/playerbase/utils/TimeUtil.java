// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String getTimeSmartFormat(long timeMs) {
        long total = timeMs / 1000, h = total / 3600, m = total / 60 % 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
