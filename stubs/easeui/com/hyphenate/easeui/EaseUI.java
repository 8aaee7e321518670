// Stand-in for EaseUI 3.x (com.hyphenate.easeui), which no registry here serves: only the members this
// app calls. It runs on the stand-in IM SDK in stubs/hyphenate.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private EaseUserProfileProvider userProvider;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Initialises the IM client; true when it is ready. */
    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return EMClient.getInstance().getContext() != null;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
