package com.renbeno.wireless.patient.mvp.ui.play;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.mvp.ui.play.cover.CompleteCover;
import com.renbeno.wireless.patient.mvp.ui.play.cover.LoadingCover;

/** Builds the covers of a full player screen: loading, controller, complete and error. */
public final class ReceiverGroupManager {
    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    private ReceiverGroupManager() {
    }

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    public ReceiverGroup getReceiverGroup(Context context) {
        ReceiverGroup group = new ReceiverGroup();
        group.addReceiver("loading_cover", new LoadingCover(context));
        group.addReceiver("controller_cover", new ControllerCover(context));
        group.addReceiver("complete_cover", new CompleteCover(context));
        group.addReceiver("error_cover", new CompleteCover(context));
        return group;
    }

    /**
     * Play/pause, seek bar, times, back (receiver event -100) and full-screen switch (-104). A tap shows or
     * hides it; it hides itself 5 s after showing while playing. The top bar follows "controller_top_enable".
     */
    private static final class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Runnable mHide = new Runnable() {
            @Override
            public void run() {
                setControllerShown(false);
            }
        };
        private View mTop;
        private View mBottom;
        private ImageView mPlayState;
        private SeekBar mSeekBar;
        private SeekBar mBottomSeekBar;
        private TextView mCurrTime;
        private TextView mTotalTime;
        private View mSwitchScreen;
        private boolean mShown = true;
        private boolean mPlaying;
        private boolean mTracking;

        private final IReceiverGroup.OnGroupValueUpdateListener mValueListener = new IReceiverGroup.OnGroupValueUpdateListener() {
            @Override
            public String[] filterKeys() {
                return new String[]{"controller_top_enable", "screen_switch_enable", "complete_show"};
            }

            @Override
            public void onValueUpdate(String key, Object value) {
                boolean on = Boolean.TRUE.equals(value);
                if ("controller_top_enable".equals(key)) {
                    mTop.setVisibility(on && mShown ? View.VISIBLE : View.GONE);
                } else if ("screen_switch_enable".equals(key)) {
                    mSwitchScreen.setVisibility(on ? View.VISIBLE : View.GONE);
                } else if (on) {
                    setControllerShown(false);
                }
            }
        };

        ControllerCover(Context context) {
            super(context);
        }

        @Override
        protected View onCreateCoverView(Context context) {
            View view = View.inflate(context, R.layout.layout_controller_cover, null);
            mTop = view.findViewById(R.id.cover_player_controller_top_container);
            mBottom = view.findViewById(R.id.cover_player_controller_bottom_container);
            mPlayState = view.findViewById(R.id.cover_player_controller_image_view_play_state);
            mSeekBar = view.findViewById(R.id.cover_player_controller_seek_bar);
            mBottomSeekBar = view.findViewById(R.id.cover_bottom_seek_bar);
            mCurrTime = view.findViewById(R.id.cover_player_controller_text_view_curr_time);
            mTotalTime = view.findViewById(R.id.cover_player_controller_text_view_total_time);
            mSwitchScreen = view.findViewById(R.id.cover_player_controller_image_view_switch_screen);
            view.findViewById(R.id.cover_player_controller_image_view_back_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyReceiverEvent(ListPlayer.EVENT_BACK, null);
                }
            });
            mSwitchScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyReceiverEvent(ListPlayer.EVENT_TOGGLE_SCREEN, null);
                }
            });
            mPlayState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlaying) requestPause(null);
                    else requestResume(null);
                }
            });
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) mCurrTime.setText(TimeUtil.getTimeSmartFormat(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTracking = true;
                    mHandler.removeCallbacks(mHide);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTracking = false;
                    Bundle bundle = new Bundle();
                    bundle.putInt("int_data", seekBar.getProgress());
                    requestSeek(bundle);
                    scheduleHide();
                }
            });
            return view;
        }

        @Override
        public void onReceiverBind() {
            super.onReceiverBind();
            getView();
            getGroupValue().registerOnGroupValueUpdateListener(mValueListener);
        }

        @Override
        public void onReceiverUnBind() {
            super.onReceiverUnBind();
            getGroupValue().unregisterOnGroupValueUpdateListener(mValueListener);
            mHandler.removeCallbacks(mHide);
        }

        private void setControllerShown(boolean shown) {
            mShown = shown;
            mHandler.removeCallbacks(mHide);
            boolean top = getGroupValue().getBoolean("controller_top_enable", false);
            mTop.setVisibility(shown && top ? View.VISIBLE : View.GONE);
            mBottom.setVisibility(shown ? View.VISIBLE : View.GONE);
            mBottomSeekBar.setVisibility(shown ? View.GONE : View.VISIBLE);
            if (shown) scheduleHide();
        }

        private void scheduleHide() {
            mHandler.removeCallbacks(mHide);
            if (mPlaying) mHandler.postDelayed(mHide, 5000);
        }

        private void setPlaying(boolean playing) {
            mPlaying = playing;
            mPlayState.setSelected(playing);
            if (playing && mShown) scheduleHide();
        }

        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            switch (eventCode) {
                case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                    onTimerUpdate(0, 0, 0);
                    setControllerShown(true);
                    break;
                case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                    setPlaying(true);
                    break;
                case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                    setPlaying(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            setPlaying(false);
        }

        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
        }

        @Override
        public void onTimerUpdate(int currentPosition, int bufferPercentage, int totalDuration) {
            if (mTracking) return;
            mSeekBar.setMax(totalDuration);
            mSeekBar.setProgress(currentPosition);
            mSeekBar.setSecondaryProgress(totalDuration * bufferPercentage / 100);
            mBottomSeekBar.setMax(totalDuration);
            mBottomSeekBar.setProgress(currentPosition);
            mCurrTime.setText(TimeUtil.getTimeSmartFormat(currentPosition));
            mTotalTime.setText(TimeUtil.getTimeSmartFormat(totalDuration));
        }

        @Override
        public void onSingleTapUp(MotionEvent event) {
            setControllerShown(!mShown);
        }

        @Override
        public void onDoubleTap(MotionEvent event) {
            if (mPlaying) requestPause(null);
            else requestResume(null);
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
        public void onEndGesture() {
        }

        @Override
        public int getCoverLevel() {
            return levelLow(1);
        }
    }
}
