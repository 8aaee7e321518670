// Stand-in for the Hyphenate conference API, which no served SDK has (hyphenate-chat 3.9.2 lacks it).
// Conferences are devices here: rooms are kept for the JVM run (members join and leave, invitations
// travel as IM messages with the conferenceId/password/msg_extension attributes), but no audio or video
// ever flows, so no stream appears.
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMConferenceManager {
    public enum EMConferenceRole { Audience, Talker, Admin }

    public enum EMConferenceType { SmallCommunication, LargeCommunication, LiveStream }

    /**
     * These maps are static, so rooms and members outlive EMClient.init resets and are shared by
     * every manager in the JVM; all access locks on ROOMS.
     */
    private static final Map<String, EMConference> ROOMS = new HashMap<>();
    private static final Map<String, Set<String>> MEMBERS = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();
    private EMConference current;

    void clearListeners() {
        listeners.clear();
        current = null;
    }

    public void addConferenceListener(EMConferenceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        listeners.remove(listener);
    }

    private static String me() {
        EMClient c = EMClient.getInstance();
        return c.isLoggedInBefore() ? c.getCurrentUser() : null;
    }

    private static <T> void answer(final EMValueCallBack<T> cb, final T value, final int error, final String msg) {
        if (cb == null) return;
        EMChatManager.onMain(new Runnable() {
            public void run() {
                if (msg == null) cb.onSuccess(value);
                else cb.onError(error, msg);
            }
        });
    }

    public void createAndJoinConference(EMConferenceType type, String password, EMValueCallBack<EMConference> callback) {
        String me = me();
        if (me == null) {
            answer(callback, null, 201, "not logged in");
            return;
        }
        EMConference conf = new EMConference(String.valueOf(IDS.incrementAndGet()), password, type);
        synchronized (ROOMS) {
            ROOMS.put(conf.getConferenceId(), conf);
            MEMBERS.put(conf.getConferenceId(), new LinkedHashSet<String>());
        }
        join(conf, me, callback);
    }

    public void joinConference(String confId, String password, EMValueCallBack<EMConference> callback) {
        String me = me();
        EMConference conf;
        synchronized (ROOMS) {
            conf = ROOMS.get(confId);
        }
        if (me == null) answer(callback, null, 201, "not logged in");
        else if (conf == null) answer(callback, null, 818, "conference not found");
        else if (conf.getPassword() != null && !conf.getPassword().equals(password)) answer(callback, null, 819, "wrong password");
        else join(conf, me, callback);
    }

    /**
     * Only records the member; other members get no onMemberJoined here, unlike the SDK.
     */
    private void join(EMConference conf, String me, EMValueCallBack<EMConference> callback) {
        synchronized (ROOMS) {
            MEMBERS.get(conf.getConferenceId()).add(me);
        }
        current = conf;
        answer(callback, conf, 0, null);
    }

    /** Sends the invitation as an IM message to the user. */
    public void inviteUserToJoinConference(String confId, String password, String username, String ext, EMValueCallBack<Object> callback) {
        if (me() == null) {
            answer(callback, null, 201, "not logged in");
            return;
        }
        EMMessage m = EMMessage.createTxtSendMessage("邀请您加入音视频会议", username);
        m.setAttribute("conferenceId", confId);
        m.setAttribute("password", password == null ? "" : password);
        m.setAttribute("msg_extension", ext == null ? "" : ext);
        EMClient.getInstance().chatManager().sendMessage(m);
        answer(callback, null, 0, null);
    }

    public void exitConference(EMValueCallBack<Object> callback) {
        String me = me();
        if (current != null && me != null) {
            synchronized (ROOMS) {
                Set<String> members = MEMBERS.get(current.getConferenceId());
                if (members != null) members.remove(me);
            }
        }
        current = null;
        answer(callback, null, 0, null);
    }

    /** The other members of the joined conference. */
    public List<EMConferenceMember> getConferenceMemberList() {
        List<EMConferenceMember> list = new ArrayList<>();
        if (current == null) return list;
        synchronized (ROOMS) {
            for (String name : MEMBERS.get(current.getConferenceId())) {
                if (!name.equals(me())) list.add(new EMConferenceMember(name, name, ""));
            }
        }
        return list;
    }

    /**
     * Always a new empty map, unlike the SDK, which lists the streams published in the conference.
     */
    public Map<String, EMConferenceStream> getAvailableStreamMap() {
        return new LinkedHashMap<>();
    }

    public Map<String, EMConferenceStream> getSubscribedStreamMap() {
        return new LinkedHashMap<>();
    }
}
