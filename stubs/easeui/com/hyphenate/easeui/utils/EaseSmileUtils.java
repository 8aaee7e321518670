// Stand-in for EaseUI 3.x (not served here): only the members this app calls. EaseUI's emoji images are
// not shipped, so emoji codes such as "[微笑]" stay as text.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
