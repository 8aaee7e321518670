// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Shown next to PopupInfo.atView: below it (above it when there is no room below), or on the side
 * that popupPosition names, moved by offsetX/offsetY; aligned to the anchor's left edge, or to its
 * right edge when the anchor is in the right half of the screen.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
