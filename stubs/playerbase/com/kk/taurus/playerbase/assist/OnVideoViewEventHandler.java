// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/** Hears the receiver events of a video view; by default it carries out the receivers' play requests. */
public class OnVideoViewEventHandler {
    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case BaseReceiver.REQUEST_PAUSE:
                assist.pause();
                break;
            case BaseReceiver.REQUEST_RESUME:
                assist.resume();
                break;
            case BaseReceiver.REQUEST_SEEK:
                if (bundle != null) assist.seekTo(bundle.getInt("int_data"));
                break;
            case BaseReceiver.REQUEST_STOP:
                assist.stop();
                break;
            case BaseReceiver.REQUEST_REPLAY:
                assist.rePlay(0);
                break;
            default:
                break;
        }
    }
}
