/*
 * Stand-in for StickyDecoration (com.gavin.com.library:StickyDecoration), which no registry here
 * serves: only the members this app calls. A RecyclerView decoration that puts a header with the
 * group name above the first item of each group and keeps the current group's header pinned at the
 * top, pushed up by the next one.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener mListener;
    private int mGroupHeight = 120;
    private int mGroupBackground = 0xFF48BDFF;
    private int mDivideHeight = 0;
    private int mDivideColor = 0xFFCCCCCC;
    private int mTextSideMargin = 10;
    private final Paint mBgPaint = new Paint(), mDividePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener listener) {
        mListener = listener;
        mTextPaint.setTextSize(50);
        mTextPaint.setColor(0xFFFFFFFF);
    }

    private String groupName(int position) {
        return position < 0 ? null : mListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) return true;
        return !TextUtils.equals(groupName(position - 1), groupName(position));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        if (!TextUtils.isEmpty(groupName(position)) && isFirstInGroup(position)) outRect.top = mGroupHeight;
        else outRect.top = position == 0 ? 0 : mDivideHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        String drawnSticky = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            String name = groupName(position);
            if (TextUtils.isEmpty(name)) continue;
            boolean first = isFirstInGroup(position);
            if (!first && mDivideHeight > 0 && i > 0) {
                mDividePaint.setColor(mDivideColor);
                c.drawRect(left, child.getTop() - mDivideHeight, right, child.getTop(), mDividePaint);
            }
            if (i == 0 || (first && drawnSticky == null)) {
                int bottom = Math.max(mGroupHeight, child.getTop());
                if (i == 0) {
                    int next = position + 1;
                    if (next < state.getItemCount() && !TextUtils.equals(name, groupName(next)) && child.getBottom() < bottom) {
                        bottom = child.getBottom();
                    }
                }
                drawHeader(c, name, left, right, bottom);
                drawnSticky = name;
            } else if (first) {
                drawHeader(c, name, left, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas c, String name, int left, int right, int bottom) {
        mBgPaint.setColor(mGroupBackground);
        c.drawRect(left, bottom - mGroupHeight, right, bottom, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = bottom - mGroupHeight / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(name, left + mTextSideMargin, baseline, mTextPaint);
    }

    /**
     * Unlike the library's builder, this one takes no group click listener and no header count, so
     * taps on a header do nothing and every adapter position is treated as a grouped item.
     */
    public static class Builder {
        private final StickyDecoration mDecoration;

        private Builder(GroupListener listener) {
            mDecoration = new StickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int background) {
            mDecoration.mGroupBackground = background;
            return this;
        }

        /** Header height in px. */
        public Builder setGroupHeight(int groupHeight) {
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        /** Header text size in px. */
        public Builder setGroupTextSize(int textSize) {
            mDecoration.mTextPaint.setTextSize(textSize);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            mDecoration.mTextPaint.setColor(color);
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            mDecoration.mTextSideMargin = margin;
            return this;
        }

        public Builder setDivideHeight(int height) {
            mDecoration.mDivideHeight = height;
            return this;
        }

        public Builder setDivideColor(int color) {
            mDecoration.mDivideColor = color;
            return this;
        }

        public StickyDecoration build() {
            return mDecoration;
        }
    }
}
