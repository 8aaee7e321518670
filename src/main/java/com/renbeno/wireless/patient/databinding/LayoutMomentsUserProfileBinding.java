/*
 * Binds layout_moments_user_profile, which exposes no child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads end in bind, which checks the root for null and wraps
 * it.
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

public final class LayoutMomentsUserProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutMomentsUserProfileBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself. Parent, if given, only supplies
        // layout params until the root is added below.
        View root = inflater.inflate(R.layout.layout_moments_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsUserProfileBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with the message
        // rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutMomentsUserProfileBinding((LinearLayout) rootView);
    }
}
