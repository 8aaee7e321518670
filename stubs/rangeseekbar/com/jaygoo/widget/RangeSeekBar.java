/*
 * Stand-in for RangeSeekBar (com.jaygoo:RangeSeekBar), which no registry here serves: only the members
 * this app calls. A bar with one or two draggable thumbs over [min, max], optional snapping to steps,
 * a minimum interval between the thumbs, and change callbacks. Custom attrs are not read.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private int mMode = SEEKBAR_MODE_RANGE;
    private float mMin = 0, mMax = 100, mMinInterval = 0;
    private float mLeft = 0, mRight = 100;
    private int mSteps;
    private boolean mStepsAutoBonding;
    private DecimalFormat mFormat;
    private OnRangeChangedListener mListener;
    private Boolean mDraggingLeft;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius, mTrackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mThumbRadius = 12 * d;
        mTrackHeight = 3 * d;
    }

    public void setSeekBarMode(int mode) {
        mMode = mode;
        setProgress(mLeft, mRight);
    }

    public void setRange(float min, float max, float minInterval) {
        if (max <= min) throw new IllegalArgumentException("setRange() max must be greater than min");
        mMin = min;
        mMax = max;
        mMinInterval = Math.max(0, Math.min(minInterval, max - min));
        setProgress(mLeft, mRight);
    }

    public void setProgress(float leftValue, float rightValue) {
        apply(leftValue, rightValue, false);
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        mFormat = new DecimalFormat(formatPattern);
    }

    public void setSteps(int steps) {
        mSteps = steps;
    }

    public void setStepsAutoBonding(boolean autoBonding) {
        mStepsAutoBonding = autoBonding;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /** [left thumb, right thumb] (the right one is the max in single mode). */
    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[]{state(mLeft), state(mRight)};
    }

    private SeekBarState state(float value) {
        SeekBarState s = new SeekBarState();
        s.value = value;
        s.isMin = value <= mMin;
        s.isMax = value >= mMax;
        s.indicatorText = mFormat != null ? mFormat.format(value) : String.valueOf(value);
        return s;
    }

    private void apply(float left, float right, boolean fromUser) {
        left = clamp(left);
        right = mMode == SEEKBAR_MODE_SINGLE ? mMax : clamp(right);
        if (mMode == SEEKBAR_MODE_RANGE && right - left < mMinInterval) {
            if (Boolean.TRUE.equals(mDraggingLeft)) {
                left = right - mMinInterval;
            } else {
                right = Math.min(mMax, left + mMinInterval);
                left = right - mMinInterval;
            }
        }
        mLeft = left;
        mRight = right;
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mLeft, mRight, fromUser);
    }

    private float clamp(float v) {
        return Math.max(mMin, Math.min(mMax, v));
    }

    private float snap(float v) {
        if (mSteps <= 0 || !mStepsAutoBonding) return v;
        float step = (mMax - mMin) / mSteps;
        return mMin + Math.round((v - mMin) / step) * step;
    }

    private float trackStart() { return getPaddingLeft() + mThumbRadius; }

    private float trackWidth() { return Math.max(1, getWidth() - getPaddingRight() - mThumbRadius - trackStart()); }

    private float toX(float value) { return trackStart() + (value - mMin) / (mMax - mMin) * trackWidth(); }

    private float toValue(float x) { return mMin + (x - trackStart()) / trackWidth() * (mMax - mMin); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (mThumbRadius * 10) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (mThumbRadius * 2 + 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float l = toX(mLeft), r = toX(mRight);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mTrackHeight);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Track and progress colours are fixed here and nothing but the track and thumbs is drawn.
        // The library's RangeSeekBar takes its progress colours from its attributes and setters,
        // and it can show an indicator with the value over a thumb.
        mPaint.setColor(0xFFD7D7D7);
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, mPaint);
        mPaint.setColor(0xFF1977F1);
        canvas.drawLine(l, cy, r, cy, mPaint);
        drawThumb(canvas, l, cy);
        if (mMode == SEEKBAR_MODE_RANGE) drawThumb(canvas, r, cy);
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, mThumbRadius - 1, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(0xFF1977F1);
        canvas.drawCircle(x, cy, mThumbRadius - 1, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = snap(clamp(toValue(event.getX())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggingLeft = mMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(event.getX() - toX(mLeft)) <= Math.abs(event.getX() - toX(mRight)) && !(mLeft == mRight && event.getX() > toX(mLeft));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this, mDraggingLeft);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (mDraggingLeft == null) return false;
                if (mDraggingLeft) apply(Math.min(value, mMode == SEEKBAR_MODE_RANGE ? mRight : mMax), mRight, true);
                else apply(mLeft, Math.max(value, mLeft), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggingLeft == null) return false;
                if (mListener != null) mListener.onStopTrackingTouch(this, mDraggingLeft);
                mDraggingLeft = null;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
