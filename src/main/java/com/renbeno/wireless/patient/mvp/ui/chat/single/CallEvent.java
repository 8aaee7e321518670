package com.renbeno.wireless.patient.mvp.ui.chat.single;

import com.hyphenate.chat.EMCallStateChangeListener;

/** EventBus event posted by {@link CallManager}: a call state change, or a one-second tick of the call timer. */
public class CallEvent {
    private final boolean state;
    private final boolean time;
    private final EMCallStateChangeListener.CallState callState;
    private final EMCallStateChangeListener.CallError callError;

    public CallEvent(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError callError) {
        this.state = true;
        this.time = false;
        this.callState = callState;
        this.callError = callError;
    }

    /** A timer tick. */
    public CallEvent() {
        this.state = false;
        this.time = true;
        this.callState = null;
        this.callError = null;
    }

    public boolean isState() { return state; }

    public boolean isTime() { return time; }

    public EMCallStateChangeListener.CallState getCallState() { return callState; }

    public EMCallStateChangeListener.CallError getCallError() { return callError; }
}
