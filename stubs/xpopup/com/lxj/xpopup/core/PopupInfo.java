// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow;
    public boolean isMoveUpToKeyboard = true;
    public boolean autoDismiss = true;
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    public boolean isDarkTheme;
    public View atView;
    public View watchView;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
