// Stand-in for SiliCompressor 2.x (com.iceteck.silicompressorr:silicompressor), which no registry here serves: only the members this app calls. There is no transcoder here: the "compressed" video is a copy of the source.
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class VideoCompress {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoCompress() {
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Writes the video at srcPath to destPath on a background thread. The listener hears, on the main
     * thread: onStart, onProgress (0 to 100) as the copy goes, then onSuccess or onFail.
     */
    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        MAIN.post(listener::onStart);
        EXECUTOR.execute(() -> {
            File src = new File(srcPath), dst = new File(destPath);
            try {
                File dir = dst.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                long total = Math.max(1, src.length()), done = 0;
                int reported = -1;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = (int) (done * 100 / total);
                        if (percent != reported) {
                            reported = percent;
                            MAIN.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                MAIN.post(listener::onSuccess);
            } catch (IOException e) {
                dst.delete();
                MAIN.post(listener::onFail);
            }
        });
    }
}
