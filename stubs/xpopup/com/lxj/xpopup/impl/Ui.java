// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
// Views of the built-in popups, made in code so the stand-in ships no resources.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class Ui {
    /**
     * This colour is fixed. The library takes its highlight and button colour from a primary
     * colour that can be changed.
     */
    static final int PRIMARY = 0xFF1977F1;

    private Ui() { }

    interface Pick {
        void pick(int position);
    }

    static int dp(Context c, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics()));
    }

    static int bg(boolean dark) { return dark ? 0xFF333333 : 0xFFFFFFFF; }

    static int fg(boolean dark) { return dark ? 0xFFEEEEEE : 0xFF333333; }

    /** A rounded vertical box; fill = as wide as the popup allows. */
    static LinearLayout card(Context c, int color, boolean roundBottom, boolean fill) {
        LinearLayout box = new LinearLayout(c);
        if (fill) box.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        float r = dp(c, 10);
        d.setCornerRadii(roundBottom ? new float[]{r, r, r, r, r, r, r, r} : new float[]{r, r, r, r, 0, 0, 0, 0});
        box.setBackground(d);
        return box;
    }

    static TextView text(Context c, CharSequence s, float sp, int color) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        return t;
    }

    static TextView title(Context c, CharSequence s, boolean dark) {
        TextView t = text(c, s, 17, fg(dark));
        t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setGravity(Gravity.CENTER);
        int p = dp(c, 14);
        t.setPadding(p, p, p, p);
        t.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        return t;
    }

    /** A list of clickable rows (with an optional left icon each), scrolling when long. */
    static View rows(Context c, String[] data, int[] iconIds, int checked, boolean dark, final Pick pick) {
        // Every row is built at once and placed inside a ScrollView. The library's list popups use
        // a recycled list view instead.
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        int n = data == null ? 0 : data.length;
        for (int i = 0; i < n; i++) {
            final int position = i;
            TextView row = text(c, data[i], 16, i == checked ? PRIMARY : fg(dark));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(c, 48));
            row.setPadding(dp(c, 16), 0, dp(c, 16), 0);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(c, 10));
            }
            row.setClickable(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { pick.pick(position); }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(c);
        scroll.addView(list);
        return scroll;
    }

    static LinearLayout.LayoutParams wrapRow() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
