// Stand-in for Boxing 1.0.x (com.bilibili:boxing, boxing-impl), which no registry here serves: only the members this app calls.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public final class BoxingFileHelper {
    private BoxingFileHelper() {
    }

    /** The directory for cropped files ("boxing" under the app's cache), created if needed; null if it can't be. */
    public static String getCacheDir(Context context) {
        if (context == null) return null;
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        File dir = new File(base, "boxing");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }
}
