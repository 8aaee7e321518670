// Stand-in for the video view of the Hyphenate audio/video SDK (com.superrtc), which no served SDK has:
// calls never connect here, so nothing is rendered.
package com.superrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {
    public enum EMCallViewScaleMode { EMCallViewScaleModeAspectFit, EMCallViewScaleModeAspectFill }

    public static class Renderer {
        private boolean disposed;

        public void dispose() {
            disposed = true;
        }

        public boolean isDisposed() {
            return disposed;
        }
    }

    private EMCallViewScaleMode scaleMode = EMCallViewScaleMode.EMCallViewScaleModeAspectFill;
    private final Renderer renderer = new Renderer();

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMCallViewScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(EMCallViewScaleMode mode) {
        scaleMode = mode;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void release() {
        renderer.dispose();
    }
}
