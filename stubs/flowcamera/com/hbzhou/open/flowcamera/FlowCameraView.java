// Stand-in for FlowCamera (com.github.xionger0520:flowcamera), which no registry here serves: only the members this app calls. The camera is a device: this view shows a placeholder, and its shutter reports a capture failure (no camera here).
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;

/** A black placeholder for the camera preview with a "返回" button (the left click listener) and a shutter. */
public class FlowCameraView extends FrameLayout {
    private FlowCameraListener mFlowCameraListener;
    private ClickListener mLeftClickListener;
    private int mCaptureMode;
    private int mRecordMaxSeconds;

    public FlowCameraView(Context context) {
        this(context, null);
    }

    public FlowCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(context);
        hint.setText("相机不可用");
        hint.setTextColor(Color.WHITE);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(16);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (mLeftClickListener != null) mLeftClickListener.onClick();
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        TextView shutter = new TextView(context);
        shutter.setText("拍摄");
        shutter.setTextColor(Color.WHITE);
        shutter.setTextSize(16);
        shutter.setPadding(pad, pad, pad, pad);
        shutter.setOnClickListener(v -> {
            if (mFlowCameraListener != null) mFlowCameraListener.onError(0, "no camera available", null);
        });
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Empty in this stub; the library binds its CameraX use cases to the owner's lifecycle, while
     * nothing here starts a camera.
     */
    public void setBindToLifecycle(LifecycleOwner owner) {
    }

    /**
     * Stored but never read here, as is the maximum recording time; the library uses them to
     * choose photo or video and to cap recording length.
     */
    public void setCaptureMode(int mode) {
        mCaptureMode = mode;
    }

    public void setRecordVideoMaxTime(int seconds) {
        mRecordMaxSeconds = seconds;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        mFlowCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }
}
