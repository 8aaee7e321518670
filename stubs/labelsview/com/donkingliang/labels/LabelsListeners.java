/*
 * Part of the LabelsView stand-in (com.donkingliang:labels, not served here). The callbacks are
 * declared in Java so that Kotlin callers may type their parameters as nullable or not, as they do
 * with the real (Java) library; LabelsView's nested interfaces extend these.
 */
package com.donkingliang.labels;

import android.widget.TextView;

public final class LabelsListeners {
    private LabelsListeners() {}

    public interface TextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface SelectChange {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
