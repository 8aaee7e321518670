/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here serves:
 * only the members this app calls. It draws one dot per ViewPager page and fills the current one;
 * it follows the pager's adapter, which may be set after setViewPager. Custom attrs are not read.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private float mRadius, mPadding;
    private int mSelected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(6);
        mPadding = dp(8);
    }

    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
        }
        mViewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            pager.addOnAdapterChangeListener(this);
            mSelected = pager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    /** Dot radius in dp. */
    public void setRadius(float radiusDp) {
        mRadius = dp(radiusDp);
        requestLayout();
        invalidate();
    }

    public int getCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int w = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mPadding + 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * mRadius + 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float total = count * 2 * mRadius + Math.max(0, count - 1) * mPadding;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Colors are fixed here, white for the current page and translucent white for the
            // others, whereas the library's view takes them from attributes or from
            // setSelectedColor and setUnselectedColor.
            mPaint.setColor(i == mSelected ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mPadding;
        }
    }

    /**
     * Scroll offsets are ignored here, so the filled dot only jumps when a page is selected, while
     * the library can follow the swipe with its interactive animation.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        mSelected = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }
}
