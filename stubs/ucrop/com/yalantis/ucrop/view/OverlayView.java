// Stand-in for uCrop (com.yalantis:ucrop): the served 2.2.0 is built on the pre-AndroidX support library, so only the members this app calls are written here.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Dims everything outside the crop frame (or its inscribed circle) and draws the frame and its grid. */
public class OverlayView extends View {
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mFreestyleCropEnabled;
    private int mDimmedColor = 0x8C000000;
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame = true;
    private int mCropFrameColor = Color.WHITE;
    private int mCropFrameStrokeWidth = 2;
    private boolean mShowCropGrid = true;
    private int mCropGridRowCount = 2;
    private int mCropGridColumnCount = 2;
    private int mCropGridColor = 0x80FFFFFF;
    private int mCropGridStrokeWidth = 1;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCropRect(RectF rect) {
        mCropRect.set(rect);
        invalidate();
    }

    /**
     * The flag is only stored here and nothing in this stub reads it, so the frame never responds
     * to touch; in uCrop, freestyle mode lets the user drag the frame's corners and edges to
     * resize it.
     */
    public void setFreestyleCropEnabled(boolean enabled) {
        mFreestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int color) {
        mDimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        mCircleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mCropFrameColor = color;
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mCropFrameStrokeWidth = width;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        mCropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        mCropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        mCropGridColor = color;
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mCropGridStrokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) return;
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCircleDimmedLayer) {
            mPath.addCircle(mCropRect.centerX(), mCropRect.centerY(), Math.min(mCropRect.width(), mCropRect.height()) / 2, Path.Direction.CW);
        } else {
            mPath.addRect(mCropRect, Path.Direction.CW);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDimmedColor);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        if (mShowCropGrid) {
            mPaint.setColor(mCropGridColor);
            mPaint.setStrokeWidth(mCropGridStrokeWidth);
            for (int i = 1; i <= mCropGridRowCount; i++) {
                float y = mCropRect.top + mCropRect.height() * i / (mCropGridRowCount + 1);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mPaint);
            }
            for (int i = 1; i <= mCropGridColumnCount; i++) {
                float x = mCropRect.left + mCropRect.width() * i / (mCropGridColumnCount + 1);
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mPaint);
            }
        }
        if (mShowCropFrame) {
            mPaint.setColor(mCropFrameColor);
            mPaint.setStrokeWidth(mCropFrameStrokeWidth);
            canvas.drawRect(mCropRect, mPaint);
        }
    }
}
