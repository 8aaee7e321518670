package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Auto-generated view binding class for {@code activity_rate_detail.xml}.
 */
public final class ActivityRateDetailBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container for the rate detail content.
     */
    @NonNull
    public final FrameLayout flRateContainer;

    /**
     * Private, so only bind creates instances. bind calls it only once the container lookup has
     * succeeded.
     */
    private ActivityRateDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flRateContainer) {
        this.rootView = rootView;
        this.flRateContainer = flRateContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ActivityRateDetailBinding} from layout resource.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     */
    @NonNull
    public static ActivityRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root until it is added to a
        // parent that supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityRateDetailBinding} from layout resource and optionally
     * attaches to a parent view group.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     * @param parent the parent view group (optional).
     * @param attachToParent whether to attach layout to parent view.
     */
    @NonNull
    public static ActivityRateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.activity_rate_detail, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view hierarchy and returns generated binding.
     *
     * @param rootView the root view of inflated layout.
     */
    @NonNull
    public static ActivityRateDetailBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break always reports fl_rate_container.
        missingId: {
            id = R.id.fl_rate_container;
            FrameLayout flRateContainer = rootView.findViewById(id);
            if (flRateContainer == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a LinearLayout.
            return new ActivityRateDetailBinding((LinearLayout) rootView, flRateContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
