// Stand-in for the Hyphenate IM SDK utilities (native libraries cannot load under Robolectric).
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File root = new File(System.getProperty("java.io.tmpdir"), "hyphenate");

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Files go under the app's files dir, one folder per user. */
    public void init(Context context, String user) {
        root = new File(context.getFilesDir(), "hyphenate" + (user == null ? "" : "/" + user));
    }

    private File dir(String name) {
        File d = new File(root, name);
        d.mkdirs();
        return d;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVideoPath() {
        return dir("video");
    }
}
