package com.renbeno.wireless.patient.mvp.ui.play.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Watches how the device is held and reports each change between portrait and landscape once, with the
 * ActivityInfo screen orientation that matches it. It starts listening when created; disable() stops it.
 */
public class OrientationSensor {

    public interface OnOrientationListener {
        void onLandScape(int orientation);

        void onPortrait(int orientation);
    }

    private final OrientationEventListener mListener;
    private int mLast = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public OrientationSensor(Context context, final OnOrientationListener listener) {
        mListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || listener == null) return;
                int orientation;
                if (degrees <= 20 || degrees >= 340) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (degrees >= 70 && degrees <= 110) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (degrees >= 250 && degrees <= 290) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    return;
                }
                if (orientation == mLast) return;
                mLast = orientation;
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    listener.onPortrait(orientation);
                } else {
                    listener.onLandScape(orientation);
                }
            }
        };
        if (mListener.canDetectOrientation()) mListener.enable();
    }

    public void disable() {
        mListener.disable();
    }
}
