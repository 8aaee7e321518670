/*
 * Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), which no registry here
 * serves: only the members this app calls. Text longer than four lines is shown collapsed (ellipsized);
 * a tap expands or collapses it, or, with a listener set, reports the tap (and toggles only if asked).
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    /**
     * Fixed here: the library's layout attributes, such as its line limit, are never read.
     */
    private static final int LIMIT_LINES = 4;
    private boolean mExpanded;
    private boolean mNeedMention = true;
    private OnExpandOrContractClickListener mListener;
    private boolean mNeedRealExpandOrContract = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) { onTap(); }
        });
    }

    public void setContent(String content) {
        mExpanded = false;
        applyState();
        setText(content == null ? "" : content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        mListener = listener;
        mNeedRealExpandOrContract = needRealExpandOrContract;
    }

    public void setNeedMention(boolean needMention) {
        mNeedMention = needMention;
        setText(getText());
    }

    public boolean ismNeedMention() {
        return mNeedMention;
    }

    private void onTap() {
        if (!mExpanded && !isCut()) {
            if (getParent() instanceof View && ((View) getParent()).isClickable()) ((View) getParent()).performClick();
            return;
        }
        StatusType next = mExpanded ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (mListener == null || mNeedRealExpandOrContract) {
            mExpanded = !mExpanded;
            applyState();
        }
        if (mListener != null) mListener.onClick(next);
    }

    private boolean isCut() {
        Layout layout = getLayout();
        if (layout == null) return false;
        int lines = layout.getLineCount();
        return lines > LIMIT_LINES || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }

    private void applyState() {
        setMaxLines(mExpanded ? Integer.MAX_VALUE : LIMIT_LINES);
        setEllipsize(mExpanded ? null : TextUtils.TruncateAt.END);
    }
}
