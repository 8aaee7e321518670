// Stand-in for EaseUI 3.x (not served here): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** The profile provider's user, or a bare user named after the IM name. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider p = EaseUI.getInstance().getUserProfileProvider();
        EaseUser u = p == null ? null : p.getUser(username);
        return u != null ? u : new EaseUser(username);
    }

    public static void setUserAvatar(String username, ImageView view) {
        String avatar = getUserInfo(username).getAvatar();
        if (avatar == null || avatar.isEmpty()) return;
        try {
            Glide.with(view).load(avatar).into(view);
        } catch (RuntimeException ignored) {
        }
    }

    public static void setUserNick(String username, TextView view) {
        view.setText(getUserInfo(username).getNickname());
    }
}
