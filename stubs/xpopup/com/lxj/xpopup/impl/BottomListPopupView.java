// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A bottom sheet: an optional title and one clickable row per item; the checked row is highlighted. */
public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    @Override protected View createImplView() {
        Context c = getContext();
        boolean dark = popupInfo.isDarkTheme;
        LinearLayout box = Ui.card(c, Ui.bg(dark), false, true);
        box.addView(Ui.title(c, title, dark), Ui.wrapRow());
        box.addView(Ui.rows(c, data, iconIds, checkedPosition, dark, new Ui.Pick() {
            @Override public void pick(int position) {
                // The pick is stored every time, even when no row was checked, and the rows are
                // not redrawn. The library records a pick only when a checked position was set,
                // and then refreshes its list.
                checkedPosition = position;
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            }
        }), Ui.wrapRow());
        return box;
    }
}
