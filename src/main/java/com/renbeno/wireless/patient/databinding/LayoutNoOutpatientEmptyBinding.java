/*
 * Binds layout_no_outpatient_empty, which exposes no child views, so the binding wraps only a
 * LinearLayout root. Both inflate overloads end in bind, which rejects a null root and casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutNoOutpatientEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutNoOutpatientEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoOutpatientEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoOutpatientEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the layout root, not parent. When attachToParent is
        // true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.layout_no_outpatient_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoOutpatientEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a LinearLayout.
        return new LayoutNoOutpatientEmptyBinding((LinearLayout) rootView);
    }
}
