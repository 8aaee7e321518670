// Stand-in for JsBridge 1.0.x (com.github.lzyzsd:jsbridge), which no registry here serves: only the members this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages get window.WebViewJavascriptBridge (callHandler(name, data, cb), send(data, cb),
 * registerHandler(name, fn), init(fn)) once they finish loading, with a 'WebViewJavascriptBridgeReady'
 * event. Page calls reach the Java handlers registered by name (the default handler for send) on the main
 * thread through the JavaScript interface {@link #JS_INTERFACE}; Java calls page handlers with callHandler.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {
    /** Name of the JavaScript interface object behind the page-side bridge. */
    public static final String JS_INTERFACE = "__jsBridgeNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + JS_INTERFACE + ",cbs={},hs={},id=0;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var c='';if(cb){c='cb_'+(++id);cbs[c]=cb;}n.call(name||'',str(data),c);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "registerHandler:function(name,h){hs[name]=h;},init:function(h){hs['']=h;},"
            + "_reply:function(c,d){var f=cbs[c];if(f){delete cbs[c];f(d);}},"
            + "_handle:function(name,data,c){var h=hs[name];if(h)h(data,function(r){if(c)n.reply(c,str(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    /**
     * Null until setDefaultHandler is called, so page send() calls are dropped at dispatch; the
     * real view starts with a DefaultHandler that answers them.
     */
    private BridgeHandler mDefaultHandler;
    private int mNextId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE);
        setWebViewClient(new WebViewClient());
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    /** Calls the page's handler registered under handlerName; its answer comes back to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_cb_" + (++mNextId);
            mCallbacks.put(id, callBack);
        }
        // The guard drops calls made before onPageFinished injects the bridge; the real view
        // queues such startup messages and sends them once the page loads.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName)
                + "," + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ")", null);
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction callBack) {
        callHandler("", data, callBack);
    }

    /** Wraps the client so that the bridge script is injected when each page finishes loading. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Wrapping keeps the bridge working under a custom client; in the real view a plain client
        // replaces its BridgeWebViewClient.
        super.setWebViewClient(new InjectingClient(client == null ? new WebViewClient() : client));
    }

    private void dispatch(String handlerName, String data, String callbackId) {
        BridgeHandler handler = handlerName == null || handlerName.isEmpty() ? mDefaultHandler : mHandlers.get(handlerName);
        if (handler == null) return;
        handler.handler(data, response -> {
            if (callbackId != null && !callbackId.isEmpty()) {
                evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(response == null ? "" : response) + ")", null);
            }
        });
    }

    /** The page side of the bridge calls these (from the WebView's JavaScript thread). */
    public class JsInterface {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mMain.post(() -> dispatch(handlerName, data, callbackId));
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mMain.post(() -> {
                CallBackFunction cb = mCallbacks.remove(callbackId);
                if (cb != null) cb.onCallBack(data);
            });
        }
    }

    /**
     * Only the methods overridden below reach the wrapped client; other WebViewClient callbacks,
     * such as onLoadResource, run WebViewClient's own defaults.
     */
    private class InjectingClient extends WebViewClient {
        private final WebViewClient mClient;

        InjectingClient(WebViewClient client) {
            mClient = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return mClient.shouldOverrideUrlLoading(view, request);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.evaluateJavascript(BRIDGE_JS, null);
            mClient.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return mClient.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            mClient.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            mClient.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            mClient.onReceivedSslError(view, handler, error);
        }
    }
}
