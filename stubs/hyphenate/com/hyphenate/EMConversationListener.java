// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate;

public interface EMConversationListener {
    /** Called on the main thread after a message was stored into one of the current user's conversations. */
    void onCoversationUpdate();
}
