/*
 * Stand-in for RCImageView (com.gcssloop.widget:rclayout), which no registry here serves: the app
 * uses it as a plain ImageView (layouts, setImageResource, Glide targets). Corner attrs are not read.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RCImageView extends ImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
