// Stand-in for Boxing 1.0.x (com.bilibili:boxing, boxing-impl), which no registry here serves: only the members this app calls.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

/** A picked file: its media-store id (empty for a cropped file), absolute path and size in bytes. */
public class BaseMedia implements Serializable {
    protected String mId;
    protected String mPath;
    protected long mSize;

    public BaseMedia(String id, String path, long size) {
        mId = id;
        mPath = path;
        mSize = size;
    }

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    public long getSize() {
        return mSize;
    }
}
