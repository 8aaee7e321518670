/*
 * Binds layout_moments_recommend_groups, which exposes no child views, so the binding holds only
 * the LinearLayout root. Both inflate overloads pass the inflated root to bind, which rejects null
 * and wraps the root.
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

public final class LayoutMomentsRecommendGroupsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutMomentsRecommendGroupsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsRecommendGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsRecommendGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout root, which bind casts. Attaching
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_moments_recommend_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsRecommendGroupsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new LayoutMomentsRecommendGroupsBinding((LinearLayout) rootView);
    }
}
