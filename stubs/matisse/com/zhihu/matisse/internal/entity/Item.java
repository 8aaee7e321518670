// Stand-in for Matisse 0.5.x (com.zhihu.android:matisse), which no registry here serves: only the members this app calls.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;

/** One media-store row: an image or a video. */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    /** Milliseconds; 0 for images. */
    public final long duration;
    /** The file path from the media store's DATA column, when it has one. */
    public final String path;

    public Item(long id, String mimeType, long size, long duration, String path) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.path = path;
        Uri base = MimeType.isImage(mimeType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MimeType.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.uri = ContentUris.withAppendedId(base, id);
    }

    /** Reads the row at the cursor's position (columns _id, mime_type, _size, duration, _data). */
    public static Item valueOf(Cursor c) {
        int d = c.getColumnIndex("duration");
        int p = c.getColumnIndex(MediaStore.MediaColumns.DATA);
        int s = c.getColumnIndex(MediaStore.MediaColumns.SIZE);
        return new Item(c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                s < 0 || c.isNull(s) ? 0 : c.getLong(s),
                d < 0 || c.isNull(d) ? 0 : c.getLong(d),
                p < 0 ? null : c.getString(p));
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(path);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
