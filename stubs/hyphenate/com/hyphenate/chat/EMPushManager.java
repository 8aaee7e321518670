// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    /** Stores the name shown in the current user's offline pushes on ImServer. */
    public boolean updatePushNickname(String nickname) throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (!EMClient.getInstance().isLoggedInBefore() || me == null) throw new HyphenateException(201, "not logged in");
        ImServer.setNickname(me, nickname);
        return true;
    }
}
