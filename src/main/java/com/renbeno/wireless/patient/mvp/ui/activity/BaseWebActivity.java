package com.renbeno.wireless.patient.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.renbeno.ui.base.BaseMVPActivity;
import com.renbeno.wireless.patient.app.CurrentUser;
import com.renbeno.wireless.patient.mvp.contract.BaseWebContract;
import com.renbeno.wireless.patient.mvp.presenter.BaseWebPresenter;
import com.renbeno.wireless.patient.utils.FixedWebView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * A screen showing one web page of the app's H5 site in a JS-bridge web view. Subclasses give the
 * layout (getLayoutId), the container the web view goes into (getParentView) and the address
 * (getUrl, read once the view is built), and register their own bridge handlers on mBridgeWebView
 * in initData. Every page can ask for the signed-in user's token ("getToken") and for a fresh one
 * ("refreshToken", through the presenter). Written in Java so that both mBridgeWebView (the field)
 * and getMBridgeWebView() work from Kotlin subclasses.
 */
public abstract class BaseWebActivity extends BaseMVPActivity<BaseWebPresenter> implements BaseWebContract.View {

    protected BridgeWebView mBridgeWebView;

    /** Pages waiting for the answer of a token refresh. */
    private final List<CallBackFunction> mRefreshCallbacks = new ArrayList<>();

    public BridgeWebView getMBridgeWebView() {
        return mBridgeWebView;
    }

    /** Address of the page to show; called while the view is built. */
    @NonNull
    public abstract String getUrl();

    /** Where the web view goes; null puts it into the content view itself. */
    @Nullable
    public abstract ViewGroup getParentView();

    @Nullable
    @Override
    public BaseWebPresenter obtainPresenter() {
        return new BaseWebPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        super.initView(savedInstanceState, contentView);
        mBridgeWebView = new FixedWebView(this);
        WebSettings settings = mBridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");

        mBridgeWebView.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (function != null) function.onCallBack(CurrentUser.INSTANCE.getAccessToken());
            }
        });
        mBridgeWebView.registerHandler("refreshToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (function != null) mRefreshCallbacks.add(function);
                BaseWebPresenter presenter = getMPresenter();
                if (presenter != null) presenter.refreshToken();
            }
        });

        ViewGroup parent = getParentView();
        if (parent == null && contentView instanceof ViewGroup) parent = (ViewGroup) contentView;
        if (parent != null) {
            parent.addView(mBridgeWebView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            setContentView(mBridgeWebView);
        }
        mBridgeWebView.loadUrl(getUrl());
    }

    @Override
    public void refreshSuccess(@NonNull String data) {
        CurrentUser.INSTANCE.newToken(data, CurrentUser.INSTANCE.getRefreshToken());
        answerRefresh(data);
    }

    @Override
    public void refreshFailed(@NonNull String message) {
        showMessage(message);
        answerRefresh("");
    }

    private void answerRefresh(String token) {
        List<CallBackFunction> callbacks = new ArrayList<>(mRefreshCallbacks);
        mRefreshCallbacks.clear();
        for (CallBackFunction callback : callbacks) callback.onCallBack(token);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen closes only from the first page.
        if (mBridgeWebView != null && mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBridgeWebView != null) {
            ViewGroup parent = (ViewGroup) mBridgeWebView.getParent();
            if (parent != null) parent.removeView(mBridgeWebView);
            mBridgeWebView.destroy();
            mBridgeWebView = null;
        }
        mRefreshCallbacks.clear();
        super.onDestroy();
    }
}
