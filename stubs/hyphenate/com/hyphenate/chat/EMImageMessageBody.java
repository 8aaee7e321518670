// Stand-in for the Hyphenate IM SDK (native libraries cannot load under Robolectric).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    /** The uploaded picture stands in for its server thumbnail. */
    public String getThumbnailUrl() {
        return remoteUrl;
    }

    @Override
    EMFileMessageBody copy() {
        return new EMImageMessageBody(new File(localUrl));
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
