/*
 * Gives typed access to the order-screen layout, whose only required child is a ViewPager. inflate
 * builds the layout and hands the root to bind, which looks up the pager and throws when it is
 * absent, so a returned binding always holds both the LinearLayout root and the pager.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

public final class ActivityMineOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager viewPagerOrder;

    private ActivityMineOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager viewPagerOrder) {
        this.rootView = rootView;
        this.viewPagerOrder = viewPagerOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies the root's layout params here; attaching happens in
        // the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With a single lookup, the throw below is reached only when view_pager_order is missing,
        // and its resource name goes into the message.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.view_pager_order;
            ViewPager viewPagerOrder = rootView.findViewById(id);
            if (viewPagerOrder == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivityMineOrderBinding((LinearLayout) rootView, viewPagerOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
