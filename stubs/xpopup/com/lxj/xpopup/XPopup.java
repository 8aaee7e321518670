// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() { }

    /** Collects the options, then as...() hands them to the popup it returns (not shown yet). */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupPosition(PopupPosition position) { popupInfo.popupPosition = position; return this; }

        public Builder dismissOnBackPressed(boolean b) { popupInfo.isDismissOnBackPressed = b; return this; }

        public Builder dismissOnTouchOutside(boolean b) { popupInfo.isDismissOnTouchOutside = b; return this; }

        public Builder hasShadowBg(boolean b) { popupInfo.hasShadowBg = b; return this; }

        public Builder hasStatusBarShadow(boolean b) { popupInfo.hasStatusBarShadow = b; return this; }

        public Builder atView(View v) { popupInfo.atView = v; return this; }

        /**
         * Here the view is only stored. XPopup also puts a touch listener on the watched view that
         * records where it was last pressed, and attached popups are placed at that point.
         */
        public Builder watchView(View v) { popupInfo.watchView = v; return this; }

        public Builder offsetX(int x) { popupInfo.offsetX = x; return this; }

        public Builder offsetY(int y) { popupInfo.offsetY = y; return this; }

        public Builder maxHeight(int h) { popupInfo.maxHeight = h; return this; }

        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public Builder moveUpToKeyboard(boolean b) { popupInfo.isMoveUpToKeyboard = b; return this; }

        public Builder autoDismiss(boolean b) { popupInfo.autoDismiss = b; return this; }

        public Builder isDestroyOnDismiss(boolean b) { popupInfo.isDestroyOnDismiss = b; return this; }

        public Builder autoOpenSoftInput(boolean b) { popupInfo.autoOpenSoftInput = b; return this; }

        public Builder isDarkTheme(boolean b) { popupInfo.isDarkTheme = b; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView v = new LoadingPopupView(context).setTitle(title);
            v.popupInfo = popupInfo;
            return v;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView v = new ConfirmPopupView(context, bindLayoutId);
            v.setTitleContent(title, content, null).setCancelText(cancelBtnText).setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener);
            v.isHideCancel = isHideCancel;
            v.popupInfo = popupInfo;
            return v;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView v = new InputConfirmPopupView(context, bindLayoutId);
            v.setTitleContent(title, content, hint);
            v.setInputContent(inputContent).setListener(confirmListener, cancelListener);
            v.popupInfo = popupInfo;
            return v;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener selectListener) {
            BottomListPopupView v = new BottomListPopupView(context).setStringData(title, data, iconIds)
                    .setCheckedPosition(checkedPosition).setOnSelectListener(selectListener);
            v.popupInfo = popupInfo;
            return v;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView v = new AttachListPopupView(context).setStringData(data, iconIds)
                    .setOnSelectListener(selectListener);
            v.popupInfo = popupInfo;
            return v;
        }
    }
}
