/*
 * Adds a receiver that occupies a cover slot in the player's receiver group without affecting
 * playback or layout.
 */
package com.renbeno.wireless.patient.mvp.ui.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * Placeholder cover that has no view and ignores all events.
 */

public class IndexControllerCover extends BaseCover {

    public IndexControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        // Returning null means no layout is inflated, so this cover has nothing to bind to or
        // draw.
        return null;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }
}
