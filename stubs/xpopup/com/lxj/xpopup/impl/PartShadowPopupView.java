// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A full-width panel right below PopupInfo.atView (above it with PopupPosition.Top); only the
 * area on the panel's side of the anchor is dimmed. A touch outside the panel dismisses it.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
