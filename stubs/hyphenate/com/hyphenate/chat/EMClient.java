// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat 3.9.2), whose native library
// (libhyphenate.so, built for Android) cannot load under Robolectric: only the members this app calls.
// The server side is ImServer, in the same JVM. Login accepts any non-empty user name.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private Context appContext;
    private EMOptions options;
    private volatile String currentUser;
    private volatile boolean loggedIn;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager();
    private final EMConferenceManager conferenceManager = new EMConferenceManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** A new Application (a new process) starts logged out and without listeners; ImServer keeps its data. */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != app) {
            loggedIn = false;
            currentUser = null;
            connectionListeners.clear();
            chatManager.clearListeners();
            conferenceManager.clearListeners();
            callManager.reset();
        }
        appContext = app;
        this.options = options;
        PathUtil.getInstance().init(app, null);
    }

    public Context getContext() {
        return appContext;
    }

    public EMOptions getOptions() {
        return options;
    }

    /**
     * Ignores the flag, unlike the SDK, which turns its debug logging on or off with it.
     */
    public void setDebugMode(boolean debugMode) {
    }

    /** The callback runs on a worker thread, as with the real SDK. */
    public void login(final String username, String password, final EMCallBack callback) {
        worker(new Runnable() {
            public void run() {
                if (appContext == null) {
                    callback.onError(1, "SDK not initialized");
                } else if (username == null || username.trim().isEmpty()) {
                    callback.onError(101, "invalid user name");
                } else if (loggedIn && !username.equals(currentUser)) {
                    callback.onError(200, "user already login");
                } else {
                    currentUser = username;
                    loggedIn = true;
                    PathUtil.getInstance().init(appContext, username);
                    callback.onSuccess();
                    EMChatManager.onMain(new Runnable() {
                        public void run() {
                            for (EMConnectionListener l : connectionListeners) l.onConnected();
                        }
                    });
                    // what arrived while the user was not signed in
                    for (EMMessage m : ImServer.takeMissed(username)) chatManager.received(m);
                }
            }
        });
    }

    /** The callback runs on a worker thread, as with the real SDK. */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        worker(new Runnable() {
            public void run() {
                logout(false);
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * Ignores unbindToken, always returns 0 and tells no connection listener about the logout.
     */
    public int logout(boolean unbindToken) {
        loggedIn = false;
        currentUser = null;
        callManager.reset();
        return 0;
    }

    private static void worker(Runnable r) {
        Thread t = new Thread(r, "im-client");
        t.setDaemon(true);
        t.start();
    }

    public boolean isLoggedInBefore() {
        return loggedIn;
    }

    /**
     * Mirrors the login flag here; the SDK reports whether the link to its server is actually up.
     */
    public boolean isConnected() {
        return loggedIn;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
