// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Called on the main thread. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
