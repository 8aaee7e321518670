// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat), whose native libraries cannot load
// under Robolectric: only the members this app calls. Messages travel through ImServer.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Parcels carry the message's identity; reading one back finds the stored message on ImServer. */
public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    private final Type type;
    private Direct direct;
    private Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String msgId = String.valueOf(IDS.incrementAndGet());
    private long msgTime = System.currentTimeMillis();
    private String from;
    private String to;
    private EMMessageBody body;
    private boolean acked;
    private boolean unread;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack callback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
        if (direct == Direct.SEND) from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.addBody(new EMTextMessageBody(content));
        m.setTo(to);
        return m;
    }

    /**
     * sendOriginalImage is ignored and the file is sent as is, whereas the SDK compresses large
     * images unless it is true.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMMessage m = createSendMessage(Type.IMAGE);
        m.addBody(new EMImageMessageBody(new File(filePath)));
        m.setTo(to);
        return m;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        EMMessage m = createSendMessage(Type.VIDEO);
        m.addBody(new EMVideoMessageBody(videoPath, thumbPath, timeLength, new File(videoPath).length()));
        m.setTo(to);
        return m;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String to) {
        EMMessage m = createSendMessage(Type.LOCATION);
        m.addBody(new EMLocationMessageBody(locationAddress, latitude, longitude));
        m.setTo(to);
        return m;
    }

    /** The copy a recipient's conversation stores. */
    EMMessage copyForReceiver() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.msgId = msgId;
        m.msgTime = msgTime;
        m.from = from;
        m.to = to;
        m.chatType = chatType;
        m.status = Status.SUCCESS;
        m.body = body == null ? null : body.copyForReceiver(msgId);
        for (Map.Entry<String, Object> e : attributes.entrySet()) {
            Object v = e.getValue();
            try {
                if (v instanceof JSONObject) v = new JSONObject(v.toString());
                else if (v instanceof JSONArray) v = new JSONArray(v.toString());
            } catch (JSONException ignored) {
            }
            m.attributes.put(e.getKey(), v);
        }
        return m;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** Single chats are keyed by the other user, groups and rooms by the group id. */
    public String conversationId() {
        if (chatType != ChatType.Chat) return to;
        return direct == Direct.SEND ? to : from;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        attributes.put(key, value);
    }

    public Map<String, Object> ext() {
        return new LinkedHashMap<>(attributes);
    }

    private Object need(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(500, "attribute " + key + " not found");
        return v;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return String.valueOf(need(key));
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    /** Numbers stored as text (as the app stores "customType") are read as numbers. */
    public int getIntAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new HyphenateException(500, "attribute " + key + " is not an int");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key, long defaultValue) {
        Object v = attributes.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? defaultValue : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = need(key);
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        try {
            return new JSONObject(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException(500, "attribute " + key + " is not a JSON object");
        }
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object v = need(key);
        if (v instanceof JSONArray) return (JSONArray) v;
        try {
            return new JSONArray(String.valueOf(v));
        } catch (JSONException e) {
            throw new HyphenateException(500, "attribute " + key + " is not a JSON array");
        }
    }

    private String owner() {
        if (direct == Direct.SEND) return from;
        return chatType == ChatType.Chat ? to : EMClient.getInstance().getCurrentUser();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(owner());
        dest.writeString(conversationId());
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        public EMMessage createFromParcel(Parcel in) {
            EMConversation c = ImServer.conversation(in.readString(), in.readString());
            String id = in.readString();
            return c == null ? null : c.getMessage(id, false);
        }

        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", type:" + type + ", chat:" + chatType
                + ", direct:" + direct + ", status:" + status + ", body:" + body + "}";
    }
}
