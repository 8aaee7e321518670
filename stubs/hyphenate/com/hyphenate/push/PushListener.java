// Stand-in for the Hyphenate IM SDK push helper (native libraries cannot load under Robolectric).
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.getEnabledPushTypes().contains(pushType);
    }
}
