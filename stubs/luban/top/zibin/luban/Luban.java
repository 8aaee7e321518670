// Stand-in for Luban 1.1.x (top.zibin:Luban), which no registry here serves: only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Image compression: each source is decoded with an inSampleSize that brings its longer side to at most
 * 1280 px and written as a JPEG (PNG when focusAlpha is set and the image has alpha) at quality 60 into
 * the cache's "luban_disk_cache" directory. Sources of at most ignoreBy KB are not re-encoded: they are
 * returned as they are, or copied unchanged under the rename listener's name.
 * launch() works on a background thread; the listener is called on the main thread, once per source.
 */
public final class Luban {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<Object> mSources = new ArrayList<>();
        private int mIgnoreKb = 100;
        private boolean mFocusAlpha;
        private String mTargetDir;
        private OnRenameListener mRenameListener;
        private OnCompressListener mCompressListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            mSources.clear();
            if (path != null) mSources.add(path);
            return this;
        }

        public Builder load(File file) {
            mSources.clear();
            if (file != null) mSources.add(file);
            return this;
        }

        /** A list of String paths, Files or Uris. Replaces what an earlier load() gave. */
        public <T> Builder load(List<T> list) {
            mSources.clear();
            if (list != null) mSources.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            mFocusAlpha = focusAlpha;
            return this;
        }

        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            mRenameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            final List<Object> sources = new ArrayList<>(mSources);
            final OnCompressListener listener = mCompressListener;
            if (sources.isEmpty() && listener != null) {
                MAIN.post(() -> listener.onError(new NullPointerException("image file cannot be null")));
            }
            for (final Object source : sources) {
                if (listener != null) MAIN.post(listener::onStart);
                EXECUTOR.execute(() -> {
                    try {
                        final File out = compress(source);
                        if (listener != null) MAIN.post(() -> listener.onSuccess(out));
                    } catch (final Exception e) {
                        if (listener != null) MAIN.post(() -> listener.onError(e));
                    }
                });
            }
        }

        private InputStream open(Object source) throws IOException {
            if (source instanceof Uri) return mContext.getContentResolver().openInputStream((Uri) source);
            return new FileInputStream(source instanceof File ? (File) source : new File(String.valueOf(source)));
        }

        private File compress(Object source) throws IOException {
            String path = source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
            // When the external cache dir is missing, this stub falls back to the internal cache;
            // Luban's own cache lookup gives no directory then.
            File dir = new File(mTargetDir != null ? mTargetDir
                    : new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(),
                    "luban_disk_cache").getPath());
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String name = mRenameListener == null ? null : mRenameListener.rename(path);
            File srcFile = source instanceof Uri ? null : new File(path);
            if (srcFile != null && srcFile.length() <= mIgnoreKb * 1024L) {
                if (name == null || name.isEmpty()) return srcFile;
                File out = new File(dir, name);
                if (!out.getCanonicalPath().equals(srcFile.getCanonicalPath())) copy(srcFile, out);
                return out;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = open(source)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + path);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap;
            // The bitmap is not rotated by its EXIF orientation here, as Luban does for JPEG
            // sources, so a turned photo keeps its stored orientation.
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, o);
            }
            if (bitmap == null) throw new IOException("cannot decode " + path);
            boolean png = mFocusAlpha && bitmap.hasAlpha();
            File out = new File(dir, name != null && !name.isEmpty() ? name
                    : System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg"));
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }

        private static void copy(File from, File to) throws IOException {
            try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
        }
    }
}
