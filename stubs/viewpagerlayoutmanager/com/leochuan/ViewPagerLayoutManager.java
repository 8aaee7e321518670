/*
 * Stand-in for ViewPagerLayoutManager (rouchuan:viewpagerlayoutmanager), which no registry here
 * serves: only the members this app calls. A LinearLayoutManager; "infinite" wraps positions passed
 * to getOffsetToPosition back into the list (the list itself does not loop).
 */
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    private boolean mInfinite;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setInfinite(boolean enable) {
        mInfinite = enable;
    }

    /** Pixels to scroll (along the orientation) to bring the item at {@code position} to the centre. */
    public int getOffsetToPosition(int position) {
        int count = getItemCount();
        if (count == 0 || getChildCount() == 0) return 0;
        int target = mInfinite ? ((position % count) + count) % count : Math.max(0, Math.min(count - 1, position));
        boolean horizontal = getOrientation() == HORIZONTAL;
        int parentCenter = horizontal ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
        View view = findViewByPosition(target);
        if (view != null) return center(view, horizontal) - parentCenter;
        View first = getChildAt(0);
        int size = horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        return center(first, horizontal) - parentCenter + (target - getPosition(first)) * size;
    }

    private int center(View v, boolean horizontal) {
        return horizontal ? (getDecoratedLeft(v) + getDecoratedRight(v)) / 2 : (getDecoratedTop(v) + getDecoratedBottom(v)) / 2;
    }
}
