// Stand-in for EaseUI 3.x (not served here): only the members this app calls.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;

public class EaseAtMessageHelper {
    /** The attribute a group message carries to mention users: "ALL" or a JSON array of IM names. */
    public static final String AT_LIST = "em_at_list";
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** Whether the current user's conversation holds an unread message that mentions them or everyone. */
    public boolean hasAtMeMsg(String conversationId) {
        EMClient client = EMClient.getInstance();
        EMConversation c = client.chatManager().getConversation(conversationId);
        if (c == null) return false;
        for (EMMessage m : c.getAllMessages()) {
            if (!m.isUnread()) continue;
            String at = m.getStringAttribute(AT_LIST, null);
            if (at == null) continue;
            if (at.equalsIgnoreCase("ALL")) return true;
            try {
                JSONArray names = new JSONArray(at);
                for (int i = 0; i < names.length(); i++) if (names.optString(i).equals(client.getCurrentUser())) return true;
            } catch (JSONException ignored) {
            }
        }
        return false;
    }
}
