package com.renbeno.wireless.patient.utils.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The X5 web view of the file-chooser page, set up for script pages: JavaScript on, UTF-8 text, no zoom. */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        setUp();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);
    }
}
