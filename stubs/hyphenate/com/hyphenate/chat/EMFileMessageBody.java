// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate.chat;

import com.hyphenate.util.PathUtil;

import java.io.File;

/**
 * A file attachment. Sending "uploads" it: remoteUrl becomes the sender's file path. A recipient's
 * copy gets its own localUrl (not yet present) and EMChatManager.downloadAttachment copies the file.
 */
public abstract class EMFileMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl = "";
    String fileName;

    EMFileMessageBody(String localPath) {
        localUrl = localPath == null ? "" : localPath;
        fileName = new File(localUrl).getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    abstract EMFileMessageBody copy();

    @Override
    EMMessageBody copyForReceiver(String msgId) {
        EMFileMessageBody b = copy();
        b.remoteUrl = remoteUrl;
        b.fileName = fileName;
        b.localUrl = new File(PathUtil.getInstance().getImagePath(), msgId + "_" + fileName).getAbsolutePath();
        return b;
    }
}
