/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: only the
 * members this app calls. An ImageView that reports single taps on the shown image or beside it
 * (pinch zoom is not provided); clicks and long clicks work as on any view.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener mPhotoTapListener;
    private OnOutsidePhotoTapListener mOutsideTapListener;
    private final GestureDetector mDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }

            @Override public boolean onSingleTapConfirmed(MotionEvent e) { return onTap(e.getX(), e.getY()); }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsideTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    private boolean onTap(float x, float y) {
        RectF rect = displayRect();
        if (rect != null && rect.contains(x, y)) {
            if (mPhotoTapListener != null) {
                mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
                return true;
            }
        } else if (mOutsideTapListener != null) {
            mOutsideTapListener.onOutsidePhotoTap(this);
            return true;
        }
        return false;
    }

    /** Where the drawable is drawn, in view coordinates; null without a drawable. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return d == null ? null : new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix m = getImageMatrix();
        if (m != null) m.mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        rect.intersect(0, 0, getWidth(), getHeight());
        return rect;
    }
}
