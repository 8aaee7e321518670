// Stand-in for the Hyphenate audio/video call API, which no served SDK has.
package com.hyphenate.chat;

public class EMCallSession {
    public enum Type { VOICE, VIDEO }

    private final String localName;
    private final String remoteName;
    private final Type type;
    private final String ext;

    EMCallSession(String localName, String remoteName, Type type, String ext) {
        this.localName = localName;
        this.remoteName = remoteName;
        this.type = type;
        this.ext = ext == null ? "" : ext;
    }

    public String getLocalName() {
        return localName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public Type getType() {
        return type;
    }

    public String getExt() {
        return ext;
    }
}
