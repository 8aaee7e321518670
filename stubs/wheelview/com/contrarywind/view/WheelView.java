/*
 * Stand-in for WheelView (com.contrarywind:wheelview), which no registry here serves: a vertical wheel
 * that shows an adapter's items, scrolls by drag, fling or tap, settles on one item and reports it.
 * Item text: IPickerViewData.getPickerViewText(), Integers as two digits, else toString().
 * Custom attrs are not read.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A, mTextColorOut = 0xFFA8A8A8, mDividerColor = 0xFFD5D5D5;
    private String mLabel;
    private boolean mCenterLabel = true;
    /** Scroll position in items: the item at round(mPos) is in the centre. */
    private float mPos;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private VelocityTracker mTracker;
    private ValueAnimator mAnimator;
    private float mDownY, mLastY;
    private boolean mMoved;
    private final int mTouchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mPos = clampIndex(Math.round(mPos));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        if (mAnimator != null) mAnimator.cancel();
        mPos = clampIndex(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return clampIndex(Math.round(mPos));
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // A value of 0 or less is ignored, and any positive value is used as given, so 0.5 packs
        // the rows tighter than the text height. The WheelView library instead clamps the
        // multiplier into the range 1.0 to 4.0.
        if (multiplier > 0) mLineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    /** A unit shown after the items: once beside the centre item, or after every item if not centre-only. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        invalidate();
    }

    private int clampIndex(int raw) {
        int n = getItemsCount();
        if (n == 0) return 0;
        if (mCyclic) return ((raw % n) + n) % n;
        return Math.max(0, Math.min(n - 1, raw));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, mTextPaint.getTextSize()) * mLineSpacingMultiplier;
    }

    private String contentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return String.format(Locale.getDefault(), "%02d", (Integer) item);
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int w = (int) (mTextPaint.getTextSize() * 4) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount();
        float itemH = itemHeight();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mLinePaint.setColor(mDividerColor);
        canvas.drawLine(0, cy - itemH / 2, getWidth(), cy - itemH / 2, mLinePaint);
        canvas.drawLine(0, cy + itemH / 2, getWidth(), cy + itemH / 2, mLinePaint);
        if (n == 0) return;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        boolean labelEach = mLabel != null && !mLabel.isEmpty() && !mCenterLabel;
        int half = (int) Math.ceil(cy / itemH) + 1;
        int center = Math.round(mPos);
        // Items are drawn flat, one per itemHeight() step. Only colour and alpha change with
        // distance: with half = 5, an item two rows off centre gets alpha 255 × (1 − 2/6) = 170.
        // The WheelView library draws items as if on a rotating drum, squeezing and scaling the
        // rows away from the centre.
        for (int k = -half; k <= half; k++) {
            int raw = center + k;
            if (!mCyclic && (raw < 0 || raw >= n)) continue;
            float dist = raw - mPos;
            float y = cy + dist * itemH;
            boolean inCenter = Math.abs(dist) < 0.5f;
            mTextPaint.setColor(inCenter ? mTextColorCenter : mTextColorOut);
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - Math.abs(dist) / (half + 1))));
            String text = contentText(mAdapter.getItem(clampIndex(raw)));
            canvas.drawText(labelEach ? text + mLabel : text, cx, y + baselineShift, mTextPaint);
        }
        if (mLabel != null && !mLabel.isEmpty() && mCenterLabel) {
            String text = contentText(mAdapter.getItem(getCurrentItem()));
            mTextPaint.setColor(mTextColorCenter);
            mTextPaint.setAlpha(255);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLabel, cx + mTextPaint.measureText(text) / 2 + 4, cy + baselineShift, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return false;
        if (mTracker == null) mTracker = VelocityTracker.obtain();
        mTracker.addMovement(event);
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mDownY = mLastY = event.getY();
                mMoved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) mMoved = true;
                mPos -= (event.getY() - mLastY) / itemH;
                if (!mCyclic) mPos = Math.max(0, Math.min(getItemsCount() - 1, mPos));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (mMoved) {
                    mTracker.computeCurrentVelocity(1000);
                    target = Math.round(mPos - mTracker.getYVelocity() / itemH * 0.3f);
                } else {
                    target = Math.round(mPos + (event.getY() - getHeight() / 2f) / itemH);
                }
                if (!mCyclic) target = Math.max(0, Math.min(getItemsCount() - 1, target));
                mTracker.recycle();
                mTracker = null;
                settle(target);
                return true;
            default:
                return true;
        }
    }

    private void settle(float target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mPos, target);
        mAnimator.setDuration((long) Math.min(600, 120 + 60 * Math.abs(target - mPos)));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator a) {
                mPos = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override public void onAnimationCancel(Animator animation) { mCancelled = true; }

            @Override public void onAnimationEnd(Animator animation) {
                if (mCancelled) return;
                mPos = getCurrentItem();
                invalidate();
                if (mListener != null) mListener.onItemSelected(getCurrentItem());
            }
        });
        mAnimator.start();
    }
}
