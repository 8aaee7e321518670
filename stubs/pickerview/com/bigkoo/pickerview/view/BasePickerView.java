/*
 * Part of the Android-PickerView stand-in (com.contrarywind:Android-PickerView, not served here): shows
 * contentContainer (a title bar with cancel/submit plus the subclass's wheels) in a dialog at the
 * bottom of the screen (centred when isDialog), and dismisses it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** The picker's content: the title bar, then whatever the subclass adds. */
    protected final LinearLayout contentContainer;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
    }

    /** Adds the title bar: cancel dismisses, submit calls {@link #onSubmit(View)} and dismisses. */
    protected void initTitleBar() {
        PickerOptions o = mPickerOptions;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = text(o.textContentCancel != null ? o.textContentCancel : "取消", o.textColorCancel, o.textSizeSubmitCancel);
        TextView title = text(o.textContentTitle != null ? o.textContentTitle : "", o.textColorTitle, o.textSizeTitle);
        final TextView submit = text(o.textContentConfirm != null ? o.textContentConfirm : "确定", o.textColorConfirm, o.textSizeSubmitCancel);
        title.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dismiss(); }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        int h = dp(44);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h));
        bar.addView(title, new LinearLayout.LayoutParams(0, h, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h));
        contentContainer.addView(bar, 0);
    }

    /** Called with the submit button when the user confirms. */
    protected void onSubmit(View v) {
    }

    /** Applies the options' text and line settings to a wheel. */
    protected void styleWheel(WheelView wheel) {
        PickerOptions o = mPickerOptions;
        wheel.setTextSize(o.textSizeContent);
        wheel.setTextColorCenter(o.textColorCenter);
        wheel.setTextColorOut(o.textColorOut);
        wheel.setDividerColor(o.dividerColor);
        wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        wheel.setCyclic(o.cyclic);
        wheel.isCenterLabel(o.isCenterLabel);
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), 0, dp(16), 0);
        return t;
    }

    protected int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The library shows a picker without isDialog inside the activity's decor view, with slide
     * animations, and uses a Dialog only when isDialog is set. This stub always opens a plain
     * Dialog, bottom-aligned unless isDialog, with no animation.
     */
    public void show() {
        if (isShowing()) return;
        if (contentContainer.getParent() != null) ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentContainer);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(mPickerOptions != null && mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
        mDialog = null;
    }
}
