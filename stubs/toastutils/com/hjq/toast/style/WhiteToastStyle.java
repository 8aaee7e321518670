/* Stand-in for hjq ToastUtils' WhiteToastStyle (com.hjq:toast), which no registry here serves: dark text on a white rounded box. */
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.IToastStyle;

public class WhiteToastStyle implements IToastStyle {
    @Override
    public View createView(Context context, CharSequence text) {
        float d = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setText(text);
        view.setTextColor(0xBB000000);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int h = (int) (24 * d), v = (int) (16 * d);
        view.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * d);
        view.setBackground(bg);
        view.setElevation(4 * d);
        return view;
    }
}
