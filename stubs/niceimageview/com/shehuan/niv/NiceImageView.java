/*
 * Stand-in for NiceImageView (com.shehuan:niceimageview), which no registry here serves: the app uses
 * it as a plain ImageView (a layout and Glide/setImageResource). Corner/border attrs are not read.
 */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
