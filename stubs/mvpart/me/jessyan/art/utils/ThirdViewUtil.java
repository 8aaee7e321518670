// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /**
     * MVPArt swaps in AutoLayout views here when AutoLayout is on; this app does not use it, so there
     * is never a replacement and null lets the normal inflation create the view.
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
