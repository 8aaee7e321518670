package com.renbeno.wireless.patient.mvp.ui.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.lang.ref.WeakReference;

/**
 * One video player shared by the list and detail screens. It keeps a single BaseVideoView that moves
 * between containers (a list row, a detail header, a full-screen frame) without stopping playback, and
 * remembers which page index it is playing.
 * Receiver config states: 1 silent, 2 detail portrait, 3 list, 4 full screen.
 */
public final class ListPlayer {
    public static final int STATE_SILENCE = 1;
    public static final int STATE_DETAIL_PORTRAIT = 2;
    public static final int STATE_LIST = 3;
    public static final int STATE_FULL_SCREEN = 4;
    /** Receiver events the covers send: back, and switch screen. */
    public static final int EVENT_BACK = -100;
    public static final int EVENT_TOGGLE_SCREEN = -104;

    private static ListPlayer sInstance;

    private BaseVideoView mVideoView;
    private IReceiverGroup mReceiverGroup;
    private float mVolumeLeft = 1f;
    private float mVolumeRight = 1f;
    private int mPlayPageIndex = -1;
    private int mReceiverConfigState;
    private OnHandleListener mOnHandleListener;
    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    private final OnVideoViewEventHandler mEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            if (eventCode == EVENT_BACK) {
                if (mOnHandleListener != null) mOnHandleListener.onBack();
                else if (mActivity.get() != null) mActivity.get().onBackPressed();
            } else if (eventCode == EVENT_TOGGLE_SCREEN) {
                if (mOnHandleListener != null) {
                    mOnHandleListener.onToggleScreen();
                } else if (mActivity.get() != null) {
                    Activity activity = mActivity.get();
                    activity.setRequestedOrientation(mReceiverConfigState == STATE_FULL_SCREEN
                            ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    };

    private ListPlayer() {
    }

    public static synchronized ListPlayer get() {
        if (sInstance == null) sInstance = new ListPlayer();
        return sInstance;
    }

    private BaseVideoView videoView(Context context) {
        if (mVideoView == null) {
            mVideoView = new BaseVideoView(context.getApplicationContext());
            mVideoView.setEventHandler(mEventHandler);
            mVideoView.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT);
            if (mReceiverGroup != null) mVideoView.setReceiverGroup(mReceiverGroup);
        }
        return mVideoView;
    }

    public IReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mReceiverGroup = receiverGroup;
        if (mVideoView != null) mVideoView.setReceiverGroup(receiverGroup);
    }

    public void setVolume(float left, float right) {
        mVolumeLeft = left;
        mVolumeRight = right;
        if (mVideoView != null) mVideoView.setVolume(left, right);
    }

    public float getVolumeLeft() {
        return mVolumeLeft;
    }

    public float getVolumeRight() {
        return mVolumeRight;
    }

    public void attachContainer(ViewGroup container) {
        attachContainer(container, true);
    }

    /** Moves the player view into container (filling it); with resetAspect the picture is fitted again. */
    public void attachContainer(ViewGroup container, boolean resetAspect) {
        if (container == null) return;
        BaseVideoView view = videoView(container.getContext());
        ViewParent parent = view.getParent();
        if (parent == container) return;
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (resetAspect) view.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT);
    }

    /** Records where the player is shown and tells the covers whether it is full screen ("isLandscape"). */
    public void setReceiverConfigState(Context context, int configState) {
        mReceiverConfigState = configState;
        updateGroupValue("isLandscape", configState == STATE_FULL_SCREEN);
    }

    public int getPlayPageIndex() {
        return mPlayPageIndex;
    }

    public void setPlayPageIndex(int playPageIndex) {
        mPlayPageIndex = playPageIndex;
    }

    /** Plays source from the start in the container last attached. */
    public void play(DataSource source) {
        if (mVideoView == null || source == null) return;
        mVideoView.setDataSource(source);
        mVideoView.setVolume(mVolumeLeft, mVolumeRight);
        mVideoView.start();
    }

    public boolean isInPlaybackState() {
        return mVideoView != null && mVideoView.isInPlaybackState();
    }

    public int getState() {
        return mVideoView == null ? BaseVideoView.STATE_IDLE : mVideoView.getState();
    }

    public void pause() {
        if (mVideoView != null) mVideoView.pause();
    }

    public void resume() {
        if (mVideoView != null) mVideoView.resume();
    }

    public void stop() {
        if (mVideoView != null) mVideoView.stop();
    }

    /** Releases the decoder and takes the view out of its container; the receiver group is kept for reuse. */
    public void destroy() {
        if (mVideoView == null) return;
        mVideoView.stopPlayback();
        mVideoView.setReceiverGroup(null);
        ViewParent parent = mVideoView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(mVideoView);
        mVideoView = null;
        mOnHandleListener = null;
    }

    public void updateGroupValue(String key, Object value) {
        if (mReceiverGroup != null) mReceiverGroup.getGroupValue().putObject(key, value);
    }

    public void setOnHandleListener(OnHandleListener listener) {
        mOnHandleListener = listener;
    }

    public void attachActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }
}
