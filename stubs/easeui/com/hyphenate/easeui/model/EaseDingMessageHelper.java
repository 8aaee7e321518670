// Stand-in for EaseUI 3.x (not served here): only the members this app calls. Group "ding" messages ask
// each member for a read ack; the acks are kept here for the JVM run (all users share it).
package com.hyphenate.easeui.model;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    /** The boolean attribute that marks a ding message. */
    public static final String DING = "EMDingMessage";
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();
    private final Map<String, List<String>> acks = new HashMap<>();
    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getChatType() == EMMessage.ChatType.GroupChat && message.getBooleanAttribute(DING, false);
    }

    /** Records the current user's read ack for a received ding message and tells the sender's row. */
    public void sendAckMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (!isDingMessage(message) || message.direct() != EMMessage.Direct.RECEIVE || me == null) return;
        final List<String> users;
        final IAckUserUpdateListener l;
        synchronized (this) {
            List<String> list = acks.get(message.getMsgId());
            if (list == null) acks.put(message.getMsgId(), list = new ArrayList<>());
            if (list.contains(me)) return;
            list.add(me);
            message.setAcked(true);
            users = new ArrayList<>(list);
            l = listeners.get(message.getMsgId());
        }
        if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                l.onUpdate(users);
            }
        });
    }

    public synchronized List<String> getAckUsers(EMMessage message) {
        List<String> list = message == null ? null : acks.get(message.getMsgId());
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        if (message != null && isDingMessage(message)) listeners.put(message.getMsgId(), listener);
    }
}
