// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate.chat;

public abstract class EMMessageBody {
    /** The body a recipient gets: text bodies are shared, file bodies point at the sender's upload. */
    EMMessageBody copyForReceiver(String msgId) {
        return this;
    }
}
