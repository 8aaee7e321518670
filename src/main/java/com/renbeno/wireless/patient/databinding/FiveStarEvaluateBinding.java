/*
 * Binds a layout whose root is a LinearLayout and exposes that root a second time as llStar.
 * inflate creates the view, optionally adds it to a parent, and calls bind, which performs no
 * child lookup.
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

import java.util.Objects;

public final class FiveStarEvaluateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same LinearLayout instance as rootView, so changes made through either field affect one
     * view.
     */
    @NonNull
    public final LinearLayout llStar;

    private FiveStarEvaluateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStar) {
        this.rootView = rootView;
        this.llStar = llStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiveStarEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiveStarEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, adding to parent needs a non-null parent.
        View root = inflater.inflate(R.layout.five_star_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiveStarEvaluateBinding bind(@NonNull View rootView) {
        // Null input fails with the message "rootView". A root of another class fails at the
        // LinearLayout cast.
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout llStar = (LinearLayout) rootView;
        return new FiveStarEvaluateBinding((LinearLayout) rootView, llStar);
    }
}
