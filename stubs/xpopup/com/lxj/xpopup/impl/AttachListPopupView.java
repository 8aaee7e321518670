// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A small menu next to the atView: one clickable row per item. */
public class AttachListPopupView extends AttachPopupView {
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override protected View createImplView() {
        Context c = getContext();
        boolean dark = popupInfo.isDarkTheme;
        LinearLayout box = Ui.card(c, Ui.bg(dark), true, false);
        box.setElevation(Ui.dp(c, 4));
        box.setMinimumWidth(Ui.dp(c, 120));
        box.addView(Ui.rows(c, data, iconIds, -1, dark, new Ui.Pick() {
            @Override public void pick(int position) {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            }
        }), Ui.wrapRow());
        return box;
    }
}
