// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content, cancel and confirm buttons. With a bindLayoutId the app's layout is used and its
 * views are found by the ids tv_title, tv_content, tv_cancel, tv_confirm (and et_input).
 * An empty title or content is hidden; a button runs its listener, then dismisses if autoDismiss.
 */
public class ConfirmPopupView extends CenterPopupView {
    public boolean isHideCancel;
    private final int bindLayoutId;
    CharSequence title, content, hint;
    private CharSequence cancelText = "取消", confirmText = "确定";
    private OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    TextView tvTitle, tvContent, tvCancel, tvConfirm;
    EditText etInput;
    boolean withInput;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * With a bindLayoutId of 0 this returns 0, and createImplView builds the views in code. The
     * library instead falls back to inflating its own default confirm layout.
     */
    @Override protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override protected View createImplView() {
        Context c = getContext();
        boolean dark = popupInfo.isDarkTheme;
        LinearLayout box = Ui.card(c, Ui.bg(dark), true, true);
        tvTitle = Ui.title(c, null, dark);
        box.addView(tvTitle, Ui.wrapRow());
        tvContent = Ui.text(c, null, 15, Ui.fg(dark));
        int p = Ui.dp(c, 16);
        tvContent.setPadding(p, tvTitle.getPaddingTop(), p, p);
        box.addView(tvContent, Ui.wrapRow());
        if (withInput) {
            etInput = new EditText(c);
            etInput.setTextColor(Ui.fg(dark));
            LinearLayout.LayoutParams lp = Ui.wrapRow();
            lp.leftMargin = lp.rightMargin = p;
            box.addView(etInput, lp);
        }
        LinearLayout buttons = new LinearLayout(c);
        tvCancel = button(c, 0xFF999999);
        tvConfirm = button(c, Ui.PRIMARY);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, Ui.dp(c, 48), 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, Ui.dp(c, 48), 1));
        box.addView(buttons, Ui.wrapRow());
        return box;
    }

    private static TextView button(Context c, int color) {
        TextView t = Ui.text(c, null, 16, color);
        t.setGravity(Gravity.CENTER);
        t.setClickable(true);
        return t;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tvTitle = byName("tv_title");
            tvContent = byName("tv_content");
            tvCancel = byName("tv_cancel");
            tvConfirm = byName("tv_confirm");
            etInput = byName("et_input");
        }
        fill(tvTitle, title);
        fill(tvContent, content);
        if (tvCancel != null) {
            tvCancel.setText(cancelText);
            tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    if (cancelListener != null) cancelListener.onCancel();
                    if (popupInfo.autoDismiss) dismiss();
                }
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    onConfirmClick();
                    if (popupInfo.autoDismiss) dismiss();
                }
            });
        }
    }

    void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    private static void fill(TextView v, CharSequence s) {
        if (v == null) return;
        v.setText(s);
        v.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
