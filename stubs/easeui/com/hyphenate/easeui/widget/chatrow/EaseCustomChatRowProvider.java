// Stand-in for EaseUI 3.x (not served here): only the members this app calls.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** How many row types getCustomChatRowType can return (types are 1..count-1; 0 means not custom). */
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    /** The presenter for a message, or null for the built-in one. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
