// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import java.util.List;

public interface IReceiverGroup {
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    /** Told of receivers added to or removed from the group (the video view showing the group). */
    interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, BaseReceiver receiver);

        void onReceiverRemove(String key, BaseReceiver receiver);
    }

    /** Binds the receiver to the group and calls its onReceiverBind; a receiver under the same key is replaced. */
    void addReceiver(String key, BaseReceiver receiver);

    void removeReceiver(String key);

    <T extends BaseReceiver> T getReceiver(String key);

    /** The receivers in the order they were added. */
    List<BaseReceiver> getReceivers();

    GroupValue getGroupValue();

    void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);
}
