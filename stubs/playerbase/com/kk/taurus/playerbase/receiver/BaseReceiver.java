// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

/**
 * A member of a receiver group: hears the player's events and talks to the video view showing the group.
 * notifyReceiverEvent goes to the other receivers and to the view's OnVideoViewEventHandler.
 */
public abstract class BaseReceiver {
    /** Request codes sent by the request* helpers; OnVideoViewEventHandler acts on them. */
    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66003;
    /** Bundle key "int_data": the position in milliseconds. */
    public static final int REQUEST_SEEK = -66005;
    public static final int REQUEST_STOP = -66007;
    public static final int REQUEST_REPLAY = -66009;

    /** Where a receiver's events go: set by the video view that shows its group. */
    public interface OnReceiverEventListener {
        void onReceiverEvent(BaseReceiver sender, int eventCode, Bundle bundle);
    }

    private final Context mContext;
    private IReceiverGroup mGroup;
    private String mKey;
    private OnReceiverEventListener mEventListener;
    private final GroupValue mDetachedValue = new GroupValue();

    public BaseReceiver(Context context) {
        mContext = context;
    }

    protected final Context getContext() {
        return mContext;
    }

    public final void bindGroup(IReceiverGroup group) {
        mGroup = group;
    }

    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        mEventListener = listener;
    }

    final void setKey(String key) {
        mKey = key;
    }

    public final String getKey() {
        return mKey;
    }

    protected final GroupValue getGroupValue() {
        return mGroup != null ? mGroup.getGroupValue() : mDetachedValue;
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /** An event addressed to this receiver by key (see notifyReceiverPrivateEvent); may answer. */
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mEventListener != null) mEventListener.onReceiverEvent(this, eventCode, bundle);
    }

    protected final Bundle notifyReceiverPrivateEvent(String key, int eventCode, Bundle bundle) {
        BaseReceiver receiver = mGroup == null ? null : mGroup.getReceiver(key);
        return receiver == null ? null : receiver.onPrivateEvent(eventCode, bundle);
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(REQUEST_RESUME, bundle);
    }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(REQUEST_SEEK, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        notifyReceiverEvent(REQUEST_STOP, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(REQUEST_REPLAY, bundle);
    }
}
