// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat), whose native libraries cannot load
// under Robolectric: only the members this app calls. Conversations are the current user's on ImServer.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    void clearListeners() {
        messageListeners.clear();
        conversationListeners.clear();
    }

    private static String me() {
        EMClient c = EMClient.getInstance();
        return c.isLoggedInBefore() ? c.getCurrentUser() : null;
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        if (!conversationListeners.contains(listener)) conversationListeners.add(listener);
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /** Conversations live on ImServer, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        String me = me();
        return me == null ? Collections.<String, EMConversation>emptyMap() : ImServer.conversations(me);
    }

    public EMConversation getConversation(String id) {
        String me = me();
        return me == null || id == null ? null : ImServer.conversationOf(me, id, null, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    /** Creating a group conversation joins the current user to that group on ImServer. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String me = me();
        return me == null || id == null ? null : ImServer.conversationOf(me, id, type, createIfNotExists);
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        String me = me();
        return me != null && ImServer.deleteConversation(me, id);
    }

    /**
     * Delivers through ImServer at once: the message is stored in the sender's and the recipients'
     * conversations. Its status callback then runs on the main thread.
     */
    public void sendMessage(final EMMessage message) {
        String me = me();
        if (me == null || message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            final String why = me == null ? "not logged in" : "no recipient";
            onMain(new Runnable() {
                public void run() {
                    if (message.callback != null) message.callback.onError(me() == null ? 201 : 500, why);
                }
            });
            return;
        }
        message.setFrom(me);
        message.setDirection(EMMessage.Direct.SEND);
        message.setUnread(false);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody b = (EMFileMessageBody) message.getBody();
            // The remote URL becomes the sender's own local path and nothing is uploaded, unlike
            // the SDK; downloadAttachment later copies from that path.
            b.remoteUrl = b.getLocalUrl();
        }
        // Delivery is synchronous on the caller's thread, so the status is already SUCCESS when
        // sendMessage returns; only the callback and listeners wait for the main looper.
        ImServer.deliver(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        onMain(new Runnable() {
            public void run() {
                if (message.callback != null) message.callback.onSuccess();
                for (EMConversationListener l : conversationListeners) l.onCoversationUpdate();
            }
        });
    }

    /** Tells the logged-in user's listeners about a delivered message, on the main thread. */
    void received(final EMMessage message) {
        onMain(new Runnable() {
            public void run() {
                List<EMMessage> list = new ArrayList<>(Collections.singletonList(message));
                for (EMMessageListener l : messageListeners) {
                    if (message.getType() == EMMessage.Type.CMD) l.onCmdMessageReceived(list);
                    else l.onMessageReceived(list);
                }
                if (message.getType() != EMMessage.Type.CMD) {
                    for (EMConversationListener l : conversationListeners) l.onCoversationUpdate();
                }
            }
        });
    }

    /** Sends a read receipt for a received single-chat message: both copies become acked. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        String me = me();
        if (me == null) throw new HyphenateException(201, "not logged in");
        ImServer.ack(me, to, messageId);
    }

    /** Copies the sender's uploaded file to the message's localUrl; the status callback says how it went. */
    public void downloadAttachment(final EMMessage message) {
        // Reads the file straight from the path in remoteUrl instead of downloading it from a
        // server as the SDK does; a missing file or any I/O error yields onError(400) with no
        // progress calls.
        boolean ok = false;
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody b = (EMFileMessageBody) message.getBody();
            File src = new File(b.getRemoteUrl());
            File dst = new File(b.getLocalUrl());
            if (src.isFile()) {
                if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    ok = true;
                } catch (Exception ignored) {
                }
            }
        }
        final boolean done = ok;
        onMain(new Runnable() {
            public void run() {
                if (message.callback == null) return;
                if (done) message.callback.onSuccess();
                else message.callback.onError(400, "attachment not found");
            }
        });
    }
}
