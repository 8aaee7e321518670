// Stand-in for the Hyphenate IM SDK push helper. Vendor push hosts are not rebuilt here: a token is
// kept when the listener supports its type, which is all the SDK would do before uploading it.
package com.hyphenate.push;

import com.hyphenate.chat.EMClient;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener listener;
    private EMPushType pushType = EMPushType.NORMAL;
    private String pushToken;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
        this.listener = listener;
    }

    public void onReceiveToken(EMPushType type, String token) {
        EMPushConfig config = EMClient.getInstance().getOptions() == null ? null : EMClient.getInstance().getOptions().getPushConfig();
        if (listener != null && !listener.isSupportPush(type, config)) {
            listener.onError(type, 1);
            return;
        }
        pushType = type;
        pushToken = token;
    }

    public EMPushType getPushType() {
        return pushType;
    }

    public String getPushToken() {
        return pushToken;
    }
}
