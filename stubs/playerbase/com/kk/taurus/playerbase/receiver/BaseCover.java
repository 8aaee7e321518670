// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

/** A receiver with a view, laid over the video in order of cover level (higher on top). */
public abstract class BaseCover extends BaseReceiver {
    private View mCoverView;
    private boolean mCreated;

    public BaseCover(Context context) {
        super(context);
    }

    /** The cover's view, or null for a cover without one. */
    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        if (!mCreated) {
            mCreated = true;
            mCoverView = onCreateCoverView(getContext());
        }
        return mCoverView;
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    public final void setCoverVisibility(int visibility) {
        View view = getView();
        if (view != null) view.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    protected final int levelLow(int priority) {
        return Math.max(0, Math.min(31, priority));
    }

    protected final int levelMedium(int priority) {
        return 32 + levelLow(priority);
    }

    protected final int levelHigh(int priority) {
        return 64 + levelLow(priority);
    }
}
