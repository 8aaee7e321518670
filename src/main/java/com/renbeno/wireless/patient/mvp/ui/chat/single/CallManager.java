/*
 * One lazily created singleton carries the call between the SDK and the screens. SDK callbacks are
 * re-posted to a main-thread handler. There, onStateChanged maps them onto CallState, starts the
 * one-second ticker on acceptance or calls reset on disconnect, and only then posts a CallEvent,
 * so subscribers read fields that already match the event. Screens write the chat target, type and
 * switches through the setters, and they call reset themselves on failure. Until init runs,
 * audioManager is null and the speaker methods only record the choice.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.single;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * State of the one current one-to-one audio/video call: who is called, the call type and state, the
 * elapsed seconds and the device switches. It listens to the IM SDK's call states, keeps the timer
 * running while a call is accepted and posts every change as a {@link CallEvent}.
 */
public class CallManager {

    public enum CallType { VIDEO, VOICE }

    public enum CallState { DISCONNECTED, CONNECTING, CONNECTED, ACCEPTED }

    private static CallManager instance;

    private Context context;
    private AudioManager audioManager;
    /**
     * Bound to the main looper, so SDK state changes and timer ticks both run on the main thread
     * and never interleave.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps repeated init calls from adding the state listener more than once.
     */
    private boolean listening;
    private boolean externalInputData;

    private String chatId;
    private String conversationId;
    private String userAvatar;
    private boolean inComingCall;
    private CallType callType = CallType.VIDEO;
    private CallState callState = CallState.DISCONNECTED;
    private int callTime;
    private boolean openMic = true;
    private boolean openSpeaker = true;
    private boolean openCamera = true;
    private boolean openRecord;

    /**
     * Each run adds one second, posts a tick event and schedules itself again 1000 ms later, so it
     * keeps going until removeCallbacks stops it. Three seconds after acceptance, callTime is 3
     * and three ticks have been posted.
     */
    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            callTime++;
            EventBus.getDefault().post(new CallEvent());
            handler.postDelayed(this, 1000);
        }
    };

    private final EMCallStateChangeListener stateListener = new EMCallStateChangeListener() {
        @Override
        public void onCallStateChanged(final CallState state, final CallError error) {
            // The SDK may report from its own thread; handing the change to the main handler keeps
            // onStateChanged on the same thread as the ticker.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onStateChanged(state, error);
                }
            });
        }
    };

    public static synchronized CallManager getInstance() {
        if (instance == null) instance = new CallManager();
        return instance;
    }

    /** Keeps the application context and starts listening to the SDK's call states. */
    public void init(Context context) {
        // The singleton keeps the application context rather than the caller's, so no activity is
        // held through it after its screen closes.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        if (!listening) {
            EMClient.getInstance().callManager().addCallStateChangeListener(stateListener);
            listening = true;
        }
    }

    /**
     * Only CONNECTED, ACCEPTED and DISCONNECTED change the fields; any other SDK state, and the
     * error, are passed on in the event as they came.
     */
    private void onStateChanged(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        if (state == EMCallStateChangeListener.CallState.CONNECTED) {
            callState = CallState.CONNECTED;
        } else if (state == EMCallStateChangeListener.CallState.ACCEPTED) {
            callState = CallState.ACCEPTED;
            callTime = 0;
            // Removing a pending tick first makes a repeated ACCEPTED restart the count, instead
            // of running two tickers that would add two seconds per second.
            handler.removeCallbacks(timeTicker);
            handler.postDelayed(timeTicker, 1000);
            // Applies the stored speaker choice, which setOpenSpeaker or closeSpeaker may have
            // changed before acceptance, to the now live audio route.
            if (openSpeaker) openSpeaker(); else closeSpeaker();
        } else if (state == EMCallStateChangeListener.CallState.DISCONNECTED) {
            reset();
        }
        EventBus.getDefault().post(new CallEvent(state, error));
    }

    /** Back to no call: stops the timer and restores the switches. */
    public void reset() {
        handler.removeCallbacks(timeTicker);
        callState = CallState.DISCONNECTED;
        callTime = 0;
        inComingCall = false;
        openMic = true;
        openCamera = true;
        openSpeaker = true;
        openRecord = false;
        // Before init there is no audio manager, and only the fields are restored.
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    public void openSpeaker() {
        openSpeaker = true;
        // The flag is set before the null check, so a choice made before init is still applied
        // when the call is accepted.
        if (audioManager == null) return;
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    public void closeSpeaker() {
        openSpeaker = false;
        if (audioManager == null) return;
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    /** Whether the video comes from an external source instead of the camera. */
    public void setExternalInputData(boolean externalInputData) { this.externalInputData = externalInputData; }

    public boolean isExternalInputData() { return externalInputData; }

    public Context getContext() { return context; }

    public String getChatId() { return chatId; }

    public void setChatId(String chatId) { this.chatId = chatId; }

    public String getConversationId() { return conversationId; }

    public void setConversationId(String conversationId) { this.conversationId = conversationId; }

    public String getUserAvatar() { return userAvatar; }

    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }

    public boolean isInComingCall() { return inComingCall; }

    /** Same as {@link #isInComingCall()}, for callers that write the property as {@code inComingCall}. */
    public boolean getInComingCall() { return inComingCall; }

    public void setInComingCall(boolean inComingCall) { this.inComingCall = inComingCall; }

    public CallType getCallType() { return callType; }

    public void setCallType(CallType callType) { this.callType = callType; }

    public CallState getCallState() { return callState; }

    public void setCallState(CallState callState) { this.callState = callState; }

    /** Seconds since the call was accepted. */
    public int getCallTime() { return callTime; }

    public void setCallTime(int callTime) { this.callTime = callTime; }

    public boolean isOpenMic() { return openMic; }

    public void setOpenMic(boolean openMic) { this.openMic = openMic; }

    public boolean isOpenSpeaker() { return openSpeaker; }

    public void setOpenSpeaker(boolean openSpeaker) { this.openSpeaker = openSpeaker; }

    public boolean isOpenCamera() { return openCamera; }

    public void setOpenCamera(boolean openCamera) { this.openCamera = openCamera; }

    public boolean isOpenRecord() { return openRecord; }

    public void setOpenRecord(boolean openRecord) { this.openRecord = openRecord; }
}
