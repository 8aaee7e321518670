/*
 * Binds layout_more_rate, whose root is itself the TextView, so the root and tvMoreRate are the
 * same object. inflate builds the view and passes it to bind, which rejects null and casts.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMoreRateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same view that getRoot returns, so changes through either reference apply to
     * the one TextView.
     */
    @NonNull
    public final TextView tvMoreRate;

    private LayoutMoreRateBinding(@NonNull TextView rootView, @NonNull TextView tvMoreRate) {
        this.rootView = rootView;
        this.tvMoreRate = tvMoreRate;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMoreRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMoreRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_more_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMoreRateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the only view. The cast throws
        // ClassCastException if it is not a TextView.
        TextView tvMoreRate = (TextView) rootView;
        return new LayoutMoreRateBinding((TextView) rootView, tvMoreRate);
    }
}
