// Stand-in for the Hyphenate IM SDK utilities (native libraries cannot load under Robolectric).
package com.hyphenate.util;

import java.text.DecimalFormat;

public class TextFormater {
    /** 512 -> "512B", 2048 -> "2.00KB", 3145728 -> "3.00MB". */
    public static String getDataSize(long size) {
        DecimalFormat f = new DecimalFormat("###.00");
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return f.format(size / 1024f) + "KB";
        if (size < 1024L * 1024 * 1024) return f.format(size / 1024f / 1024f) + "MB";
        return f.format(size / 1024f / 1024f / 1024f) + "GB";
    }
}
