// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls. Plays through the served ExoPlayer 2.14.2 whatever decoder plan is configured.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * A video surface with the covers of a receiver group on top. It plays a DataSource through ExoPlayer,
 * reports player events to the receivers and to the OnPlayerEventListener, the position once a second to
 * receivers that are OnTimerUpdateListeners, and touch gestures to OnTouchGestureListener receivers.
 */
public class BaseVideoView extends FrameLayout {
    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;
    /** Error event code given to the receivers' onErrorEvent; bundle key "string_data": the message. */
    public static final int ERROR_EVENT_COMMON = -88011;

    private final SurfaceView mSurfaceView;
    private final FrameLayout mCoverContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private final java.util.Map<View, Integer> mCoverLevels = new java.util.IdentityHashMap<>();
    private SimpleExoPlayer mPlayer;
    private DataSource mDataSource;
    private int mState = STATE_IDLE;
    private IReceiverGroup mReceiverGroup;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnVideoViewEventHandler mEventHandler;
    private AspectRatio mAspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mRenderStarted;

    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            if (mReceiverGroup != null && mPlayer != null) {
                for (BaseReceiver r : mReceiverGroup.getReceivers()) {
                    if (r instanceof OnTimerUpdateListener) {
                        ((OnTimerUpdateListener) r).onTimerUpdate(getCurrentPosition(), getBufferPercentage(), getDuration());
                    }
                }
            }
            if (isPlaying()) mHandler.postDelayed(this, 1000);
        }
    };

    private final BaseReceiver.OnReceiverEventListener mReceiverEventListener = (sender, eventCode, bundle) -> {
        if (mReceiverGroup != null) {
            for (BaseReceiver r : mReceiverGroup.getReceivers()) {
                if (r != sender) r.onReceiverEvent(eventCode, bundle);
            }
        }
        (mEventHandler != null ? mEventHandler : new OnVideoViewEventHandler()).onAssistHandle(this, eventCode, bundle);
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener = new IReceiverGroup.OnReceiverGroupChangeListener() {
        @Override
        public void onReceiverAdd(String key, BaseReceiver receiver) {
            attach(receiver);
        }

        @Override
        public void onReceiverRemove(String key, BaseReceiver receiver) {
            detach(receiver);
        }
    };

    private final Player.Listener mPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
            } else if (state == Player.STATE_READY) {
                if (mState == STATE_INITIALIZED) {
                    mState = STATE_PREPARED;
                    dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
                }
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                if (mPlayer != null && mPlayer.getPlayWhenReady() && mState != STATE_PAUSED) mState = STATE_STARTED;
            } else if (state == Player.STATE_ENDED) {
                mState = STATE_PLAYBACK_COMPLETE;
                mHandler.removeCallbacks(mTimer);
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            mHandler.removeCallbacks(mTimer);
            if (isPlaying) {
                mState = STATE_STARTED;
                mHandler.post(mTimer);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            mState = STATE_ERROR;
            mHandler.removeCallbacks(mTimer);
            Bundle bundle = new Bundle();
            bundle.putString("string_data", error.getMessage());
            if (mReceiverGroup != null) {
                for (BaseReceiver r : mReceiverGroup.getReceivers()) r.onErrorEvent(ERROR_EVENT_COMMON, bundle);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (!mRenderStarted) {
                mRenderStarted = true;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            mVideoWidth = videoSize.width;
            mVideoHeight = videoSize.height;
            applyAspectRatio();
            Bundle bundle = new Bundle();
            bundle.putInt("int_arg1", mVideoWidth);
            bundle.putInt("int_arg2", mVideoHeight);
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mCoverContainer = new FrameLayout(context);
        addView(mCoverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) l.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) l.onSingleTapUp(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) l.onDoubleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener l : gestureReceivers()) l.onScroll(e1, e2, distanceX, distanceY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (OnTouchGestureListener l : gestureReceivers()) l.onLongPress(e);
            }
        });
    }

    private java.util.List<OnTouchGestureListener> gestureReceivers() {
        java.util.List<OnTouchGestureListener> list = new java.util.ArrayList<>();
        if (mReceiverGroup != null) {
            for (BaseReceiver r : mReceiverGroup.getReceivers()) {
                if (r instanceof OnTouchGestureListener) list.add((OnTouchGestureListener) r);
            }
        }
        return list;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : gestureReceivers()) l.onEndGesture();
        }
        return true;
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        if (mReceiverGroup != null) {
            mReceiverGroup.setOnReceiverGroupChangeListener(null);
            for (BaseReceiver r : mReceiverGroup.getReceivers()) detach(r);
        }
        mReceiverGroup = receiverGroup;
        if (receiverGroup != null) {
            receiverGroup.setOnReceiverGroupChangeListener(mGroupChangeListener);
            for (BaseReceiver r : receiverGroup.getReceivers()) attach(r);
        }
    }

    public IReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    private void attach(BaseReceiver receiver) {
        receiver.bindReceiverEventListener(mReceiverEventListener);
        if (!(receiver instanceof BaseCover)) return;
        View view = ((BaseCover) receiver).getView();
        if (view == null) return;
        if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
        int level = ((BaseCover) receiver).getCoverLevel();
        mCoverLevels.put(view, level);
        int index = 0;
        while (index < mCoverContainer.getChildCount()) {
            Integer l = mCoverLevels.get(mCoverContainer.getChildAt(index));
            if (l != null && l > level) break;
            index++;
        }
        mCoverContainer.addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void detach(BaseReceiver receiver) {
        receiver.bindReceiverEventListener(null);
        if (receiver instanceof BaseCover) {
            View view = ((BaseCover) receiver).getView();
            if (view != null && view.getParent() == mCoverContainer) mCoverContainer.removeView(view);
            mCoverLevels.remove(view);
        }
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        mEventHandler = handler;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        mAspectRatio = aspectRatio;
        applyAspectRatio();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::applyAspectRatio);
    }

    private void applyAspectRatio() {
        int w = LayoutParams.MATCH_PARENT, h = LayoutParams.MATCH_PARENT;
        if (mAspectRatio == AspectRatio.AspectRatio_FIT_PARENT && mVideoWidth > 0 && mVideoHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) mVideoWidth, getHeight() / (float) mVideoHeight);
            w = Math.round(mVideoWidth * scale);
            h = Math.round(mVideoHeight * scale);
        }
        mSurfaceView.setLayoutParams(new LayoutParams(w, h, Gravity.CENTER));
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (mReceiverGroup != null) {
            for (BaseReceiver r : mReceiverGroup.getReceivers()) r.onPlayerEvent(eventCode, bundle);
        }
        if (mOnPlayerEventListener != null) mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
    }

    /** Loads the source (a URL, path or content Uri string) and prepares it; start() plays it. */
    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            mPlayer.addListener(mPlayerListener);
            mPlayer.setVideoSurfaceView(mSurfaceView);
        }
        mRenderStarted = false;
        mPlayer.setPlayWhenReady(false);
        String data = dataSource.getData();
        mPlayer.setMediaItem(MediaItem.fromUri(data == null ? Uri.EMPTY : Uri.parse(data)));
        mState = STATE_INITIALIZED;
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable_data", dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        mPlayer.prepare();
    }

    public void start() {
        if (mDataSource == null) return;
        if (mPlayer == null || mState == STATE_STOPPED || mState == STATE_END || mState == STATE_ERROR) setDataSource(mDataSource);
        if (mState == STATE_PLAYBACK_COMPLETE) mPlayer.seekTo(0);
        mPlayer.setPlayWhenReady(true);
        if (mState == STATE_PREPARED || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETE) mState = STATE_STARTED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
    }

    public void start(int msc) {
        start();
        if (msc > 0) seekTo(msc);
    }

    public void pause() {
        if (mPlayer == null) return;
        mPlayer.setPlayWhenReady(false);
        if (isInPlaybackState()) mState = STATE_PAUSED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
    }

    public void resume() {
        if (mPlayer == null || mState != STATE_PAUSED) return;
        mPlayer.setPlayWhenReady(true);
        mState = STATE_STARTED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
    }

    public void seekTo(int msc) {
        if (mPlayer == null) return;
        mPlayer.seekTo(msc);
        Bundle bundle = new Bundle();
        bundle.putInt("int_data", msc);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
    }

    public void stop() {
        if (mPlayer == null) return;
        mPlayer.stop();
        mHandler.removeCallbacks(mTimer);
        mState = STATE_STOPPED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    /** Plays the current source again from msc. */
    public void rePlay(int msc) {
        if (mDataSource == null) return;
        if (mPlayer == null || mState == STATE_STOPPED || mState == STATE_END || mState == STATE_ERROR) setDataSource(mDataSource);
        mPlayer.seekTo(msc);
        mPlayer.setPlayWhenReady(true);
        if (mState != STATE_INITIALIZED) mState = STATE_STARTED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
    }

    /** Releases the player; a later start() loads the source again. */
    public void stopPlayback() {
        mHandler.removeCallbacks(mTimer);
        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
        mState = STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    /**
     * PlayerBase passes the left and right volumes to the decoder separately. This stub sets one
     * ExoPlayer volume equal to their mean, so both channels always play alike: left 1.0 and right
     * 0.0 give 0.5 on each channel.
     */
    public void setVolume(float left, float right) {
        if (mPlayer != null) mPlayer.setVolume((left + right) / 2f);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mPlayer == null ? 0 : (int) mPlayer.getCurrentPosition();
    }

    public int getDuration() {
        long d = mPlayer == null ? C.TIME_UNSET : mPlayer.getDuration();
        return d == C.TIME_UNSET ? 0 : (int) d;
    }

    public int getBufferPercentage() {
        return mPlayer == null ? 0 : mPlayer.getBufferedPercentage();
    }

    public int getState() {
        return mState;
    }

    public boolean isInPlaybackState() {
        return mState != STATE_ERROR && mState != STATE_IDLE && mState != STATE_INITIALIZED && mState != STATE_STOPPED && mState != STATE_END;
    }
}
