/*
 * Shows a countdown of the remaining playback time on one label, and tapping that label mutes or
 * unmutes the shared ListPlayer. Position data arrives from the player's timer callback or from a
 * private event, and both go through updateUI to setCurrTime. A group-value listener, registered
 * on bind, can pause timer-driven updates through mTimerUpdateProgressEnable, and certain player
 * events switch them back on. A single tap on the cover is passed to an optional click listener
 * set from outside.
 */
package com.renbeno.wireless.patient.mvp.ui.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.mvp.ui.play.ListPlayer;

public class ListControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {

    /**
     * Bound in onReceiverBind, so it is null until the cover is bound.
     */
    TextView mCurrTime;
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;
    /**
     * When false, onTimerUpdate skips updates, but private-event updates still refresh the label.
     */
    private boolean mTimerUpdateProgressEnable = true;
    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener;
    /**
     * Zero-pads minutes and seconds to two digits each, for example 5 and 7 become "05:07".
     */
    public static final String TIME_FORMAT_01 = "%02d:%02d";
    View.OnClickListener onClickListener = null;

    public ListControllerCover(Context context) {
        super(context);

        // Of the filtered keys, only "timer_update_enable" changes this cover's state.
        mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {
            @Override
            public String[] filterKeys() {
                return new String[]{
                        "complete_show",
                        "timer_update_enable",
                        "data_source",
                        "isLandscape",
                        "controller_top_enable",
                };
            }

            @Override
            public void onValueUpdate(String key, Object value) {
                if (key.equals("complete_show")) {
                    boolean complete = (boolean) value;
                } else if (key.equals("timer_update_enable")) {
                    mTimerUpdateProgressEnable = (boolean) value;
                }
            }
        };
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // The view comes from the layout inflated in onCreateCoverView.
        mCurrTime = findViewById(R.id.cover_player_controller_text_view_curr_time);
        // Tapping the time label toggles mute
        mCurrTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Treats the player as muted only when both channels are 0. Unmuting restores full
                // volume (1, 1) instead of any earlier level.
                if (ListPlayer.get().getVolumeLeft() == 0 && ListPlayer.get().getVolumeRight() == 0) {
                    ListPlayer.get().setVolume(1, 1);
                    mCurrTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_volume_up_24dp, 0, 0, 0);
                } else {
                    ListPlayer.get().setVolume(0, 0);
                    mCurrTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_volume_off_24dp, 0, 0, 0);
                }
            }
        });
        // Registration needs the group value, so it happens at bind time rather than in the
        // constructor.
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
    }

    /**
     * Converts milliseconds to mm:ss. Hours are dropped by the modulo: 3725000 ms gives 3725 s,
     * which is 62 % 60 = 2 minutes and 5 seconds, shown as "02:05".
     */
    private void setCurrTime(int currTime) {
        int time = currTime / 1000;
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        mCurrTime.setText(String.format(TIME_FORMAT_01, minutes, seconds));
    }

    @Override
    public void onTimerUpdate(int currentPosition, int bufferPercentage, int totalDuration) {
        if (!mTimerUpdateProgressEnable) return;
        updateUI(currentPosition, totalDuration);
    }

    // Shows the remaining time
    private void updateUI(int currentPosition, int totalDuration) {
        // The label counts down. For example, a total of 90000 and a position of 30000 leave 60000
        // ms, shown as "01:00".
        setCurrTime(totalDuration - currentPosition);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Resets the label to "00:00" and republishes the bundle's data source under the
            // "data_source" group key for other receivers.
            case -99001:
                updateUI(0, 0);
                DataSource data_source = (DataSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", data_source);
                break;
            case -99015:
            case -99014:
                // Both codes turn timer-driven label updates back on.
                mTimerUpdateProgressEnable = true;
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        if (eventCode == -201) {
            // int_arg1 is read as the position and int_arg2 as the total duration. A null bundle
            // is ignored.
            if (bundle != null)
                updateUI(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
        }
        return null;
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover_list, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {

    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public void onSingleTapUp(MotionEvent event) {

        // The tap is forwarded with the cover's root view only if a listener was set through
        // setOnClickListener.
        if (onClickListener != null) {
            onClickListener.onClick(getView());
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onEndGesture() {

    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
