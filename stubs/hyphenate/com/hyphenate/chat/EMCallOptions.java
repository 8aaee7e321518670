// Stand-in for the Hyphenate audio/video call API, which no served SDK has.
package com.hyphenate.chat;

public class EMCallOptions {
    private boolean sendPushIfOffline;

    public void setIsSendPushIfOffline(boolean value) {
        sendPushIfOffline = value;
    }

    public boolean isSendPushIfOffline() {
        return sendPushIfOffline;
    }
}
