// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinning progress with an optional title below it. */
public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override protected View createImplView() {
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int p = Ui.dp(c, 20);
        box.setPadding(p, p, p, p);
        box.setMinimumWidth(Ui.dp(c, 96));
        GradientDrawable d = new GradientDrawable();
        d.setColor(0xCC000000);
        d.setCornerRadius(Ui.dp(c, 10));
        box.setBackground(d);
        // The spinner here is a platform ProgressBar, while XPopup inflates a layout resource with
        // its own LoadingView widget.
        box.addView(new ProgressBar(c), new LinearLayout.LayoutParams(Ui.dp(c, 36), Ui.dp(c, 36)));
        titleView = Ui.text(c, null, 14, 0xFFFFFFFF);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Ui.dp(c, 12);
        box.addView(titleView, lp);
        setTitle(title);
        return box;
    }
}
