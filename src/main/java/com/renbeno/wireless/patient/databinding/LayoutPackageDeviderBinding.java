/*
 * Binds a layout whose root is a LinearLayout to a RecyclerView and two TextViews. inflate builds
 * R.layout.layout_package_devider and hands the root to bind. bind looks up the three children in
 * turn and returns a binding only if all exist; otherwise it throws a NullPointerException with
 * the name of the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Immutable once built; bind is the only way to create it because the constructor is private.
 */
public final class LayoutPackageDeviderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewPackage;

    @NonNull
    public final TextView tvAddPackage;

    @NonNull
    public final TextView tvPackageType;

    /**
     * Only assigns fields; the null checks are done in bind first.
     */
    private LayoutPackageDeviderBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView recyclerViewPackage,
                                        @NonNull TextView tvAddPackage,
                                        @NonNull TextView tvPackageType) {
        this.rootView = rootView;
        this.recyclerViewPackage = recyclerViewPackage;
        this.tvAddPackage = tvAddPackage;
        this.tvPackageType = tvPackageType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPackageDeviderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutPackageDeviderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off here so the call returns the inflated root; parent is still passed
        // so the root's layout params match it.
        View root = inflater.inflate(R.layout.layout_package_devider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPackageDeviderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed check breaks to the code after this block with id set to the view just
        // searched; only a full pass returns from inside.
        missingId: {
            id = R.id.recycler_view_package;
            RecyclerView recyclerViewPackage = rootView.findViewById(R.id.recycler_view_package);
            if (recyclerViewPackage == null) {
                break missingId;
            }

            id = R.id.tv_add_package;
            TextView tvAddPackage = rootView.findViewById(R.id.tv_add_package);
            if (tvAddPackage == null) {
                break missingId;
            }

            id = R.id.tv_package_type;
            TextView tvPackageType = rootView.findViewById(R.id.tv_package_type);
            if (tvPackageType == null) {
                break missingId;
            }

            // Reached only when recyclerViewPackage, tvAddPackage and tvPackageType were all
            // found.
            return new LayoutPackageDeviderBinding((LinearLayout) rootView, recyclerViewPackage,
                    tvAddPackage, tvPackageType);
        }
        // Turns the id into its resource name, for example one ending in id/tv_add_package, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
