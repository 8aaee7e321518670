/*
 * Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which no registry here serves: the
 * app uses it only in layouts, as a container. Shadow attrs are not read; it lays out as a FrameLayout.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
