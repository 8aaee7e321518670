// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private String thumbnailUrl = "";
    private final int duration;
    private final long length;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long length) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
        this.length = length;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    /** The thumbnail as uploaded by the sender (its file path here). */
    public String getThumbnailUrl() {
        return thumbnailUrl.isEmpty() ? localThumb : thumbnailUrl;
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return length;
    }

    /** The recipient's copy has no local thumbnail yet, only the uploaded one. */
    @Override
    EMFileMessageBody copy() {
        EMVideoMessageBody b = new EMVideoMessageBody(localUrl, "", duration, length);
        b.thumbnailUrl = localThumb;
        return b;
    }

    @Override
    public String toString() {
        return "video:" + fileName;
    }
}
