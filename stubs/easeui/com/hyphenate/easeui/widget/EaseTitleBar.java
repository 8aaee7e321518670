// Stand-in for EaseUI 3.x (not served here): the chat screen's title bar, built in code: a Toolbar
// holding a left avatar and name, a centred title and a right image/text button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

public class EaseTitleBar extends LinearLayout {
    private final Toolbar rootLayout;
    private final ImageView leftImage;
    private final TextView leftTextView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final ImageView rightImage;
    private final TextView rightTextView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        // The attributes go only to LinearLayout in this stub, unlike EaseUI, whose title bar also
        // reads its own title and left and right image attributes from them.
        super(context, attrs);
        rootLayout = new Toolbar(context);
        addView(rootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.addView(row, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftImage = new ImageView(context);
        row.addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftTextView = new TextView(context);
        row.addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        row.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightLayout = new LinearLayout(context);
        rightLayout.setId(com.renbeno.wireless.patient.R.id.right_layout); // EaseUI's name for the right button
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setVisibility(GONE);
        row.addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTextView = new TextView(context);
        rightLayout.addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Toolbar getRootLayout() {
        return rootLayout;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleLayoutClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setRightTextContent(int resId) {
        rightTextView.setText(resId);
    }

    public void setRightTextContent(String text) {
        rightTextView.setText(text);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
