package com.renbeno.wireless.patient.mvp.ui.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.renbeno.wireless.patient.R;

/**
 * Shown when playback ends or fails: a play button over the video that plays it again from the start.
 * It publishes its visibility as the group value "complete_show".
 */
public class CompleteCover extends BaseCover {

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        View view = View.inflate(context, R.layout.layout_complete_cover, null);
        view.setVisibility(View.GONE);
        view.findViewById(R.id.iv_video_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false);
                requestReplay(null);
            }
        });
        return view;
    }

    private void show(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
        getGroupValue().putBoolean("complete_show", show);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                show(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                if (getView() != null && getView().getVisibility() == View.VISIBLE) show(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        show(true);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(1);
    }
}
