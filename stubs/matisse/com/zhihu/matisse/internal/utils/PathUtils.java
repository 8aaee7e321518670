// Stand-in for Matisse 0.5.x (com.zhihu.android:matisse), which no registry here serves: only the members this app calls.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

public final class PathUtils {
    /** Paths of the items the picker returned, for content URIs whose provider has no DATA column. */
    private static final Map<Uri, String> KNOWN = new HashMap<>();

    private PathUtils() {
    }

    public static void remember(Uri uri, String path) {
        if (uri != null && path != null) {
            synchronized (KNOWN) {
                KNOWN.put(uri, path);
            }
        }
    }

    /** The file path behind a file:// or media content:// URI, or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        String path;
        synchronized (KNOWN) {
            path = KNOWN.get(uri);
        }
        if (path != null || context == null) return path;
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (i >= 0) path = c.getString(i);
            }
        } catch (RuntimeException ignored) {
        }
        return path;
    }
}
