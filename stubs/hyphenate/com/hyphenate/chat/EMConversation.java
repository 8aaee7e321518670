// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric): one user's
// conversation as kept by ImServer (the same object whatever client asks for it).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    final String owner;
    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String owner, String id, EMConversationType type) {
        this.owner = owner;
        this.id = id;
        this.type = type;
    }

    void add(EMMessage message) {
        synchronized (ImServer.LOCK) {
            for (EMMessage m : messages) if (m.getMsgId().equals(message.getMsgId())) return;
            messages.add(message);
        }
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String ext) {
        extField = ext == null ? "" : ext;
    }

    /**
     * Returns every stored message, while the SDK's getAllMessages gives only those loaded into
     * memory so far.
     */
    public List<EMMessage> getAllMessages() {
        synchronized (ImServer.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    public int getAllMsgCount() {
        synchronized (ImServer.LOCK) {
            return messages.size();
        }
    }

    public EMMessage getLastMessage() {
        synchronized (ImServer.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public EMMessage getMessage(String msgId, boolean markAsRead) {
        synchronized (ImServer.LOCK) {
            for (EMMessage m : messages) {
                if (m.getMsgId().equals(msgId)) {
                    if (markAsRead) m.setUnread(false);
                    return m;
                }
            }
            return null;
        }
    }

    public int getUnreadMsgCount() {
        synchronized (ImServer.LOCK) {
            int n = 0;
            for (EMMessage m : messages) if (m.isUnread()) n++;
            return n;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (ImServer.LOCK) {
            for (EMMessage m : messages) m.setUnread(false);
        }
    }

    public void markMessageAsRead(String msgId) {
        getMessage(msgId, true);
    }

    /** Removes the message from this user's copy only. */
    public void removeMessage(String msgId) {
        synchronized (ImServer.LOCK) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.remove(i);
                    return;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "conversation{" + owner + " -> " + id + ", " + type + ", " + getAllMsgCount() + " messages}";
    }
}
