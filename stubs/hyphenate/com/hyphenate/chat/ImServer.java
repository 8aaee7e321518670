// Not an SDK class: the in-process replacement of the Hyphenate IM server that the stand-in SDK talks
// to. It lives for the JVM run and is shared by everything in it: per-user conversations, IM groups,
// read acks, push nicknames and what each user missed while not signed in, handed over on their next
// login as the IM server does. Tests and the backend replacement use the public methods.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImServer {
    static final Object LOCK = new Object();
    private static final Map<String, Map<String, EMConversation>> CONVERSATIONS = new HashMap<>();
    private static final Map<String, EMGroup> GROUPS = new HashMap<>();
    private static final Map<String, String> NICKNAMES = new HashMap<>();
    private static final Map<String, List<EMMessage>> MISSED = new HashMap<>();

    private ImServer() {
    }

    /** Creates (or renames and extends) an IM group; members are IM user names. */
    public static EMGroup createGroup(String groupId, String name, Collection<String> members) {
        synchronized (LOCK) {
            EMGroup g = group(groupId, true);
            if (name != null) g.name = name;
            if (members != null) g.members.addAll(members);
            return g;
        }
    }

    public static EMGroup createGroup(String groupId, String name, String... members) {
        return createGroup(groupId, name, Arrays.asList(members));
    }

    public static EMGroup group(String groupId) {
        synchronized (LOCK) {
            return GROUPS.get(groupId);
        }
    }

    /** A user's conversation with a user or group id, or null if it has none. */
    public static EMConversation conversation(String user, String conversationId) {
        synchronized (LOCK) {
            Map<String, EMConversation> m = CONVERSATIONS.get(user);
            return m == null ? null : m.get(conversationId);
        }
    }

    public static Map<String, EMConversation> conversations(String user) {
        synchronized (LOCK) {
            Map<String, EMConversation> m = CONVERSATIONS.get(user);
            return m == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(m);
        }
    }

    /** Sends a message as another user (e.g. EMMessage.createTxtSendMessage(text, to) with chatType set). */
    public static void send(String from, EMMessage message) {
        message.setFrom(from);
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.SUCCESS);
        deliver(message);
    }

    public static String nickname(String user) {
        synchronized (LOCK) {
            return NICKNAMES.get(user);
        }
    }

    /** Forgets every conversation, group and nickname. */
    public static void reset() {
        synchronized (LOCK) {
            CONVERSATIONS.clear();
            GROUPS.clear();
            NICKNAMES.clear();
            MISSED.clear();
        }
    }

    static void setNickname(String user, String nickname) {
        synchronized (LOCK) {
            NICKNAMES.put(user, nickname);
        }
    }

    static EMGroup group(String groupId, boolean create) {
        EMGroup g = GROUPS.get(groupId);
        if (g == null && create) GROUPS.put(groupId, g = new EMGroup(groupId));
        return g;
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType t) {
        return t == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : t == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
    }

    static EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type, boolean create) {
        synchronized (LOCK) {
            Map<String, EMConversation> m = CONVERSATIONS.get(user);
            EMConversation c = m == null ? null : m.get(id);
            if (c == null && create) {
                if (m == null) CONVERSATIONS.put(user, m = new LinkedHashMap<>());
                m.put(id, c = new EMConversation(user, id, type == null ? EMConversation.EMConversationType.Chat : type));
                if (c.isGroup()) group(id, true).members.add(user);
            }
            return c;
        }
    }

    static boolean deleteConversation(String user, String id) {
        synchronized (LOCK) {
            Map<String, EMConversation> m = CONVERSATIONS.get(user);
            return m != null && m.remove(id) != null;
        }
    }

    /** Marks a message read by a recipient in both the sender's and the recipient's copies. */
    static void ack(String reader, String peerOrGroup, String msgId) {
        synchronized (LOCK) {
            EMConversation own = conversation(reader, peerOrGroup);
            EMMessage m = own == null ? null : own.getMessage(msgId, false);
            if (m == null) return;
            m.setAcked(true);
            EMConversation sender = conversation(m.getFrom(), m.conversationId().equals(m.getFrom()) ? reader : peerOrGroup);
            EMMessage original = sender == null ? null : sender.getMessage(msgId, false);
            if (original != null) original.setAcked(true);
        }
    }

    /** What was delivered to [user] while not signed in, in order; it is handed over once. */
    static List<EMMessage> takeMissed(String user) {
        synchronized (LOCK) {
            List<EMMessage> m = MISSED.remove(user);
            return m == null ? Collections.<EMMessage>emptyList() : m;
        }
    }

    /** Stores a sent message for its sender and every recipient; the logged-in recipient is told at once, the others on their next login. */
    static void deliver(EMMessage m) {
        EMMessage forCurrentUser = null;
        synchronized (LOCK) {
            String from = m.getFrom();
            boolean cmd = m.getType() == EMMessage.Type.CMD;
            EMConversation.EMConversationType type = typeOf(m.getChatType());
            if (!cmd) conversationOf(from, m.conversationId(), type, true).add(m);
            List<String> recipients;
            if (m.getChatType() == EMMessage.ChatType.Chat) {
                recipients = Collections.singletonList(m.getTo());
            } else {
                EMGroup g = group(m.getTo(), true);
                g.members.add(from);
                recipients = new ArrayList<>(g.members);
            }
            String online = EMClient.getInstance().isLoggedInBefore() ? EMClient.getInstance().getCurrentUser() : null;
            boolean onlineOnly = cmd && ((EMCmdMessageBody) m.getBody()).isDeliverOnlineOnly();
            for (String r : recipients) {
                if (r == null || r.equals(from) || (onlineOnly && !r.equals(online))) continue;
                EMMessage copy = m.copyForReceiver();
                if (!cmd) conversationOf(r, copy.conversationId(), type, true).add(copy);
                if (r.equals(online)) {
                    forCurrentUser = copy;
                    continue;
                }
                MISSED.computeIfAbsent(r, k -> new ArrayList<>()).add(copy);
            }
        }
        if (forCurrentUser != null) EMClient.getInstance().chatManager().received(forCurrentUser);
    }
}
