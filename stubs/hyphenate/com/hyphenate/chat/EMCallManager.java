// Stand-in for the Hyphenate audio/video call API, which no served SDK has (hyphenate-chat 3.9.2 lacks
// it). Calls are devices here: a call is accepted and rings (CONNECTING) but never connects, and no
// call ever comes in. Settings (camera, pauses, surfaces) are kept.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final EMCallOptions callOptions = new EMCallOptions();
    private EMCallSession current;
    private int cameraFacing = 1;
    private EMCallSurfaceView localSurface;
    private EMCallSurfaceView oppositeSurface;
    private boolean voicePaused;
    private boolean videoPaused;

    void reset() {
        current = null;
    }

    public String getIncomingCallBroadcastAction() {
        android.content.Context c = EMClient.getInstance().getContext();
        return (c == null ? "" : c.getPackageName()) + ".action.incomingcall";
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    public EMCallSession getCurrentCallSession() {
        return current;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyState(final EMCallStateChangeListener.CallState state, final EMCallStateChangeListener.CallError error) {
        EMChatManager.onMain(new Runnable() {
            public void run() {
                for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(state, error);
            }
        });
    }

    private void call(String username, EMCallSession.Type type, String ext) throws HyphenateException {
        EMClient c = EMClient.getInstance();
        if (!c.isLoggedInBefore()) throw new HyphenateException(201, "not logged in");
        if (current != null) throw new HyphenateException(803, "a call is in progress");
        current = new EMCallSession(c.getCurrentUser(), username, type, ext);
        notifyState(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        call(username, EMCallSession.Type.VOICE, null);
    }

    public void makeVoiceCall(String username, String ext) throws HyphenateException {
        call(username, EMCallSession.Type.VOICE, ext);
    }

    public void makeVideoCall(String username) throws HyphenateException {
        call(username, EMCallSession.Type.VIDEO, null);
    }

    public void makeVideoCall(String username, String ext) throws HyphenateException {
        call(username, EMCallSession.Type.VIDEO, ext);
    }

    /**
     * Always throws here, even while a call is in progress, because no incoming call ever exists;
     * the SDK answers a ringing incoming call.
     */
    public void answerCall() throws HyphenateException {
        throw new HyphenateException(802, "no incoming call");
    }

    public void rejectCall() throws HyphenateException {
        throw new HyphenateException(802, "no incoming call");
    }

    public void endCall() throws HyphenateException {
        if (current == null) throw new HyphenateException(802, "no call");
        current = null;
        notifyState(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /**
     * Only stores the two views; nothing is ever drawn into them, unlike the SDK, which renders
     * local and remote video there.
     */
    public void setSurfaceView(EMCallSurfaceView local, EMCallSurfaceView opposite) {
        localSurface = local;
        oppositeSurface = opposite;
    }

    public int getCameraFacing() throws HyphenateException {
        return cameraFacing;
    }

    public void setCameraFacing(int facing) throws HyphenateException {
        cameraFacing = facing;
    }

    /**
     * Flips the stored value between 1 and 0; no camera is opened or switched, unlike the SDK.
     */
    public void switchCamera() {
        cameraFacing = cameraFacing == 1 ? 0 : 1;
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        voicePaused = true;
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        voicePaused = false;
    }

    public void pauseVideoTransfer() throws HyphenateException {
        videoPaused = true;
    }

    public void resumeVideoTransfer() throws HyphenateException {
        videoPaused = false;
    }
}
